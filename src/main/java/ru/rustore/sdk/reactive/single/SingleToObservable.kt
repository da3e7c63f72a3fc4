/*
 * Presents a Single as an Observable that emits at most one item. A success becomes onNext
 * followed by onComplete, and an error becomes onError. The observer hands itself to downstream as
 * the Cancellable, and its cancelled flag is shared by cancel and both terminal events. After a
 * cancel or a first terminal event, any further signal is dropped.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.Observer

internal class SingleToObservable<T : Any>(
    private val source: Single<T>
) : Observable<T>() {

    override fun subscribe(observer: Observer<T>) {
        source.subscribe(SingleToObservableObserver(observer))
    }

    private class SingleToObservableObserver<T : Any>(
        private val downstream: Observer<T>
    ) : SingleObserver<T>, Cancellable {

        private val cancelled = AtomicBoolean()
        private val upstream = AtomicReference<Cancellable?>(null)

        override fun onSubscribe(d: Cancellable) {
            // Keep only the first upstream that was set
            while (!upstream.compareAndSet(null, d) && upstream.get() == null) {
            }
            if (cancelled.get()) upstream.getAndSet(null)?.cancel()

            downstream.onSubscribe(this)
        }

        override fun cancel() {
            if (cancelled.compareAndSet(false, true)) {
                upstream.getAndSet(null)?.cancel()
            }
        }

        override fun onError(e: Throwable) {
            if (cancelled.compareAndSet(false, true)) downstream.onError(e)
        }

        override fun onSuccess(value: T) {
            if (cancelled.compareAndSet(false, true)) {
                // onNext and onComplete are both issued under a single claim of the flag, so
                // downstream sees exactly one item and then completion.
                downstream.onNext(value)
                downstream.onComplete()
            }
        }
    }
}
