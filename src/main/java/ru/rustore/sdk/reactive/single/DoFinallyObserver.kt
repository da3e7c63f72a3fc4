/*
 * Lets only the first of cancel, error or success through, and runs the parent's onDispose hook on
 * cancel. All three paths share the disposed flag, so a terminal event after cancel is dropped,
 * and a cancel after a terminal event skips the hook.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class DoFinallyObserver<T>(
    val downstream: SingleObserver<T>,
    val parent: DoFinallySingle<T>,
) : SingleObserver<T>, Cancellable {

    val disposed = AtomicBoolean()
    val upstreamDisposable = AtomicReference<Cancellable?>(null)

    override fun onSubscribe(disposable: Cancellable) {
        // Retry the set while no subscription is stored yet
        while (!upstreamDisposable.compareAndSet(null, disposable) && upstreamDisposable.get() == null) {
        }

        // A cancel that ran before the disposable was stored had nothing to release, so the
        // upstream is cancelled here.
        if (disposed.get()) {
            upstreamDisposable.getAndSet(null)?.cancel()
        }

        downstream.onSubscribe(this)
    }

    override fun cancel() {
        if (disposed.compareAndSet(false, true)) {
            // If the hook throws, the upstream is still cancelled, and the failure is passed to
            // downstream as an error even though downstream was the one cancelling.
            runCatching { parent.onDispose() }
                .onFailure { error ->
                    upstreamDisposable.getAndSet(null)?.cancel()
                    downstream.onError(error)
                }
                .onSuccess {
                    upstreamDisposable.getAndSet(null)?.cancel()
                }
        }
    }

    override fun onError(error: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            downstream.onError(error)
        }
    }

    override fun onSuccess(value: T) {
        if (disposed.compareAndSet(false, true)) {
            downstream.onSuccess(value)
        }
    }
}
