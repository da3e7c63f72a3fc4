/*
 * Turns a pair of callbacks into a SingleObserver that can also be cancelled, and calls at most
 * one of them at most once. The disposed flag is shared by cancel and both terminal events, so
 * whichever sets it first wins and every later call is ignored.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Cancellable

public class CallbackObserver<T>(
    private val onErrorCallback: (Throwable) -> Unit,
    private val onSuccessCallback: (T) -> Unit
) : SingleObserver<T>, Cancellable {
    private val disposed = AtomicBoolean()
    private val upstream = AtomicReference<Cancellable?>(null)

    override fun onSubscribe(d: Cancellable) {
        // Keep only the first upstream that was set
        while (!upstream.compareAndSet(null, d) && upstream.get() == null) {
        }
        // A cancel that ran before any upstream arrived had nothing to cancel, so the upstream
        // that arrives late is cancelled here.
        if (disposed.get()) upstream.getAndSet(null)?.cancel()
    }

    override fun cancel() {
        if (disposed.compareAndSet(false, true)) {
            upstream.getAndSet(null)?.cancel()
        }
    }

    override fun onError(e: Throwable) {
        if (disposed.compareAndSet(false, true)) onErrorCallback(e)
    }

    override fun onSuccess(value: T) {
        if (disposed.compareAndSet(false, true)) onSuccessCallback(value)
    }
}
