/*
 * Emitter that lets only one of success, error or cancel act, running the onDispose hook, if set,
 * before downstream is notified.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class SingleEmitterImpl<T>(
    val downstream: SingleObserver<T>
) : SingleEmitter<T>, Cancellable {

    val done = AtomicBoolean()
    /**
     * Read only when the emitter finishes, so a hook set after that point never runs.
     */
    val onDispose = AtomicReference<(() -> Unit)?>(null)

    override fun onSuccess(value: T) {
        if (done.compareAndSet(false, true)) {
            onDispose.get()?.invoke()
            downstream.onSuccess(value)
        }
    }

    override fun onError(error: Throwable) {
        if (done.compareAndSet(false, true)) {
            onDispose.get()?.invoke()
            downstream.onError(error)
        }
    }

    override fun cancel() {
        if (done.compareAndSet(false, true)) {
            // Cancel runs the hook but notifies nobody downstream.
            onDispose.get()?.invoke()
        }
    }
}
