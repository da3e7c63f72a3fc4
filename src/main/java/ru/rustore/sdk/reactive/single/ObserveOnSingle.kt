/*
 * Moves delivery of a source Single's signals onto the given Scheduler, so the downstream
 * onSubscribe, onSuccess and onError calls all run inside dispatcher.execute. The observer hands
 * itself to downstream as the Cancellable, so cancel sets the shared cancelled flag and cancels
 * the stored upstream. The flag is checked inside each dispatched task, so a cancel that lands
 * before a task runs suppresses that signal, including the downstream onSubscribe.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.Scheduler

public class ObserveOnSingle<T : Any>(
    private val source: Single<T>,
    private val dispatcher: Scheduler
) : Single<T>() {

    override fun subscribe(observer: SingleObserver<T>) {
        source.subscribe(ObserveOnObserver(observer))
    }

    internal inner class ObserveOnObserver(
        private val downstream: SingleObserver<T>
    ) : SingleObserver<T>, Cancellable {

        private val cancelled = AtomicBoolean()
        private val upstream = AtomicReference<Cancellable?>(null)

        override fun onSubscribe(d: Cancellable) {
            // Keep only the first upstream that was set
            while (!upstream.compareAndSet(null, d) && upstream.get() == null) {
            }
            if (cancelled.get()) upstream.getAndSet(null)?.cancel()

            dispatcher.execute {
                if (!cancelled.get()) downstream.onSubscribe(this)
            }
        }

        override fun cancel() {
            if (cancelled.compareAndSet(false, true)) {
                upstream.getAndSet(null)?.cancel()
            }
        }

        override fun onError(e: Throwable) {
            dispatcher.execute {
                // The flag is claimed inside the task rather than before dispatch, so only the
                // first terminal task to run delivers its signal.
                if (cancelled.compareAndSet(false, true)) downstream.onError(e)
            }
        }

        override fun onSuccess(value: T) {
            dispatcher.execute {
                if (cancelled.compareAndSet(false, true)) downstream.onSuccess(value)
            }
        }
    }
}
