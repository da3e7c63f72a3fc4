package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Reactive stream implementation which allows to handle
 * [Observer.onComplete] and [Observer.onError] events
 * with callbacks.
 *
 * @param T Stream data type
 * @property onErrorCallback Error handling function
 * @property onCompleteCallback Complete handling function
 * @property onNextCallback Data handling function
 */
internal class CallbackObserver<T>(
    private val onErrorCallback: (Throwable) -> Unit,
    private val onCompleteCallback: () -> Unit,
    private val onNextCallback: (T) -> Unit,
) : Observer<T>, Cancellable {

    private var disposed = AtomicBoolean()
    private var disposable = AtomicReference<Cancellable?>(null)

    override fun onComplete() {
        // Each terminal callback runs at most once, and never after cancel or the other terminal
        // event.
        if (disposed.compareAndSet(false, true)) {
            onCompleteCallback.invoke()
        }
    }

    /**
     * There is no downstream here, so onSubscribe only stores the first Cancellable. If cancel
     * came first, it cancels that Cancellable at once.
     */
    override fun onSubscribe(d: Cancellable) {
        while (!disposable.compareAndSet(null, d)) {
            if (disposable.get() != null) {
                break
            }
        }
        if (disposed.get()) {
            disposable.getAndSet(null)?.cancel()
        }
    }

    override fun cancel() {
        if (disposed.compareAndSet(false, true)) {
            disposable.getAndSet(null)?.cancel()
        }
    }

    override fun onError(e: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            onErrorCallback.invoke(e)
        }
    }

    override fun onNext(o: T) {
        // Items after a terminal event or cancel are dropped.
        if (!disposed.get()) {
            onNextCallback.invoke(o)
        }
    }
}
