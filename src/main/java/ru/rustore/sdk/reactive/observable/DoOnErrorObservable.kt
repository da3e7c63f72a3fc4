/*
 * Runs an extra action on an upstream error before relaying that error downstream. One disposed
 * flag guards completion, error and cancel, so only the first of them takes effect. Items stop
 * once the flag is set.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.CompositeException
import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Reactive stream implementation which allows to execute extra action
 * after error is emitted but before it is relayed.
 *
 * @param T Stream data type
 * @property upstream Linked upstream
 * @property onError Extra action function
 */
internal class DoOnErrorObservable<T>(
    private val upstream: Observable<T>,
    private val onError: (Throwable) -> Unit,
) : Observable<T>() {

    override fun subscribe(observer: Observer<T>) {
        upstream.subscribe(DoOnErrorObserver(observer, this))
    }

    private class DoOnErrorObserver<T>(
        private val downstream: Observer<T>,
        private val parent: DoOnErrorObservable<T>
    ) : Observer<T>, Cancellable {

        private var disposed = AtomicBoolean()
        private var disposable = AtomicReference<Cancellable?>(null)

        override fun onComplete() {
            if (disposed.compareAndSet(false, true)) {
                downstream.onComplete()
            }
        }

        override fun onSubscribe(d: Cancellable) {
            // Keeps the first stored handle; when one is already set, the loop breaks without
            // storing the new one.
            while (!disposable.compareAndSet(null, d)) {
                if (disposable.get() != null) {
                    break
                }
            }
            if (disposed.get()) {
                disposable.getAndSet(null)?.cancel()
            }
            downstream.onSubscribe(this)
        }

        override fun cancel() {
            // Only the first cancel reaches the upstream handle, and after onComplete or onError
            // it does nothing.
            if (disposed.compareAndSet(false, true)) {
                disposable.getAndSet(null)?.cancel()
            }
        }

        override fun onError(e: Throwable) {
            if (disposed.compareAndSet(false, true)) {
                // If the action throws, downstream receives a CompositeException built from a list
                // holding the action's exception plus the original error. If the action returns
                // normally, the original error passes unchanged.
                val throwable = runCatching { parent.onError(e) }
                    .exceptionOrNull()
                    ?.let { CompositeException(listOf(it), e) }
                    ?: e
                downstream.onError(throwable)
            }
        }

        override fun onNext(o: T) {
            if (!disposed.get()) {
                downstream.onNext(o)
            }
        }
    }
}
