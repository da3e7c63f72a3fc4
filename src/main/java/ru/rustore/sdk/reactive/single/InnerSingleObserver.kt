/*
 * Delivers the inner Single's result to downstream and stores the inner subscription in the shared
 * FlatMapDisposable so cancellation can reach it.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable

class InnerSingleObserver<T, R>(
    val parent: FlatMapSingle<T, R>.FlatMapDisposable,
    val downstream: SingleObserver<R>,
) : SingleObserver<R> {

    override fun onSubscribe(disposable: Cancellable) {
        parent.current.apply {
            // Retry the set while no subscription is stored yet
            while (!compareAndSet(null, disposable) && get() == null) {
            }
            // Cancellation may have happened before the subscription was stored, so the
            // subscription is cancelled here instead.
            if (parent.disposed.get()) {
                getAndSet(null)?.cancel()
            }
        }
    }

    override fun onSuccess(value: R) {
        // Only the first of success, error or cancel wins the shared disposed flag; later results
        // are dropped.
        if (parent.disposed.compareAndSet(false, true)) {
            downstream.onSuccess(value)
        }
    }

    override fun onError(error: Throwable) {
        if (parent.disposed.compareAndSet(false, true)) {
            downstream.onError(error)
        }
    }
}
