/*
 * Runs an extra action when upstream completes, before the completion is passed downstream. The
 * wrapper shares one disposed flag between terminal events and cancel, so only the first of
 * onComplete, onError or cancel takes effect. Items are relayed only while that flag is clear.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Reactive stream implementation which allows to execute extra action
 * after upstream is completed.
 *
 * @param T Stream data type
 * @property upstream Linked upstream
 * @property onComplete Extra action function
 */
internal class DoOnCompleteObservable<T>(
    private val upstream: Observable<T>,
    private val onComplete: () -> Unit
) : Observable<T>() {

    override fun subscribe(observer: Observer<T>) {
        upstream.subscribe(DoOnCompleteObserver(observer, this))
    }

    private class DoOnCompleteObserver<T>(
        private val downstream: Observer<T>,
        private val parent: DoOnCompleteObservable<T>,
    ) : Observer<T>, Cancellable {

        private var disposed = AtomicBoolean()
        private var disposable = AtomicReference<Cancellable?>(null)

        override fun onComplete() {
            if (disposed.compareAndSet(false, true)) {
                // If the action throws, downstream gets that exception through onError in place of
                // onComplete, and the stored upstream handle is cancelled.
                val result = runCatching {
                    parent.onComplete()
                }
                result.onSuccess {
                    downstream.onComplete()
                }.onFailure {
                    // Already marked as disposed above, so relay the action's error directly
                    disposable.getAndSet(null)?.cancel()
                    downstream.onError(it)
                }
            }
        }

        override fun onSubscribe(d: Cancellable) {
            // Keeps the first handle; a second one breaks the loop and is not stored.
            while (!disposable.compareAndSet(null, d)) {
                if (disposable.get() != null) {
                    break
                }
            }
            // A cancel that ran before any handle arrived is honoured here by cancelling the new
            // handle.
            if (disposed.get()) {
                disposable.getAndSet(null)?.cancel()
            }
            downstream.onSubscribe(this)
        }

        override fun cancel() {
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
            // Items arriving after a terminal event or cancel are dropped.
            if (!disposed.get()) {
                downstream.onNext(o)
            }
        }
    }
}
