/*
 * Transforms each upstream item with block and relays the result downstream. A disposed flag is
 * shared by terminal events, cancel and mapping failures, so downstream gets at most one terminal
 * event from this wrapper.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Reactive stream implementation which allows to map data emitted by
 * upstream stream.
 *
 * @param T Input data type
 * @param R Output (mapped) data type
 * @property upstream Linked upstream
 * @property block Mapping function
 */
internal class MapObservable<T, R>(
    private val upstream: Observable<T>,
    private val block: (T) -> R
): Observable<R>() {

    override fun subscribe(observer: Observer<R>) {
        upstream.subscribe(MapObserver(observer, this))
    }

    private class MapObserver<T, R>(
        private val downstream: Observer<R>,
        private val parent: MapObservable<T, R>
    ) : Observer<T>, Cancellable {

        private var disposed = AtomicBoolean()
        private var disposable = AtomicReference<Cancellable?>(null)

        override fun onComplete() {
            if (disposed.compareAndSet(false, true)) {
                downstream.onComplete()
            }
        }

        override fun onSubscribe(d: Cancellable) {
            while (!disposable.compareAndSet(null, d)) {
                if (disposable.get() != null) {
                    break
                }
            }
            // Handles a cancel that happened before upstream supplied its handle.
            if (disposed.get()) {
                disposable.getAndSet(null)?.cancel()
            }
            downstream.onSubscribe(this)
        }

        override fun cancel() {
            // Cancel takes effect only once; it also keeps a later onComplete or onError from
            // reaching downstream.
            if (disposed.compareAndSet(false, true)) {
                disposable.getAndSet(null)?.cancel()
            }
        }

        override fun onError(e: Throwable) {
            if (disposed.compareAndSet(false, true)) {
                downstream.onError(e)
            }
        }

        override fun onNext(o: T) {
            // block runs on every item, even after disposal; only its result is dropped then.
            val result = runCatching { parent.block(o) }
            result.onSuccess { r ->
                if (!disposed.get()) {
                    downstream.onNext(r)
                }
            }.onFailure {
                // A throwing block ends the stream. For example, if block fails on the third item,
                // upstream is cancelled and downstream gets that exception as onError. Later
                // results and terminal events are then dropped.
                if (disposed.compareAndSet(false, true)) {
                    disposable.getAndSet(null)?.cancel()
                    downstream.onError(it)
                }
            }
        }

    }
}
