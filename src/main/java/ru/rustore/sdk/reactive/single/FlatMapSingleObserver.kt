/*
 * Observes the outer Single and, on success, maps the value to an inner Single whose result goes
 * to downstream through InnerSingleObserver. The outer disposed flag covers cancel and outer
 * error. The FlatMapDisposable stored in innerDisposable guards the inner subscription, so a
 * cancel from downstream reaches both.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class FlatMapSingleObserver<T, R>(
    val downstream: SingleObserver<R>,
    val parent: FlatMapSingle<T, R>,
) : SingleObserver<T>, Cancellable {

    val disposed = AtomicBoolean()
    val upstreamDisposable = AtomicReference<Cancellable?>(null)
    val innerDisposable = AtomicReference<Cancellable?>(null)

    override fun onSubscribe(disposable: Cancellable) {
        upstreamDisposable.apply {
            // Retry the set while no subscription is stored yet
            while (!compareAndSet(null, disposable) && get() == null) {
            }
            // A cancel that ran before the disposable was stored is applied here to the upstream
            // and to any inner disposable.
            if (disposed.get()) {
                getAndSet(null)?.cancel()
                innerDisposable.getAndSet(null)?.cancel()
            }
        }
        downstream.onSubscribe(this)
    }

    override fun cancel() {
        if (disposed.compareAndSet(false, true)) {
            upstreamDisposable.getAndSet(null)?.cancel()
            innerDisposable.getAndSet(null)?.cancel()
        }
    }

    override fun onError(error: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            downstream.onError(error)
        }
    }

    override fun onSuccess(value: T) {
        // Outer success does not set disposed; from here on, the inner FlatMapDisposable decides
        // which terminal event reaches downstream.
        if (!disposed.get()) {
            val disposable = parent.FlatMapDisposable()
            // Stored before subscribing, so a concurrent cancel can already reach the inner
            // subscription.
            innerDisposable.set(disposable)
            val observer = InnerSingleObserver(disposable, downstream)
            if (disposable.disposed.get()) {
                return
            }
            // A throwing mapper is reported through the inner observer, so its disposed flag still
            // keeps downstream to a single terminal event.
            runCatching { parent.mapper(value) }
                .onSuccess { single -> if (!disposable.disposed.get()) single.subscribe(observer) }
                .onFailure { error -> if (!disposable.disposed.get()) observer.onError(error) }
        }
    }
}
