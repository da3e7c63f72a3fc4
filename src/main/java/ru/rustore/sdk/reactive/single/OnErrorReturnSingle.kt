/*
 * Wraps a source Single so that an error is replaced by a value that fallback computes from it,
 * and that value is delivered as a success. The cancelled flag lets only the first terminal event
 * through. The upstream given to onSubscribe is passed straight to downstream rather than stored,
 * so downstream cancels the source directly.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Cancellable

public class OnErrorReturnSingle<T : Any>(
    private val source: Single<T>,
    private val fallback: (Throwable) -> T
) : Single<T>() {

    override fun subscribe(observer: SingleObserver<T>) {
        val onErrorReturnObserver = OnErrorReturnObserver(observer, this)
        source.subscribe(onErrorReturnObserver)
    }

    internal class OnErrorReturnObserver<T : Any>(
        private val downstream: SingleObserver<T>,
        private val parent: OnErrorReturnSingle<T>
    ) : SingleObserver<T>, Cancellable {

        private val cancelled = AtomicBoolean()
        private val upstream = AtomicReference<Cancellable?>(null)

        public override fun onSubscribe(d: Cancellable) {
            downstream.onSubscribe(d)
        }

        override fun cancel() {
            if (cancelled.compareAndSet(false, true)) {
                upstream.getAndSet(null)?.cancel()
            }
        }

        override fun onError(e: Throwable) {
            if (cancelled.compareAndSet(false, true)) {
                // If fallback itself throws, runCatching sends that new Throwable to
                // downstream.onError, and the original error is dropped.
                runCatching { parent.fallback(e) }
                    .onSuccess { downstream.onSuccess(it) }
                    .onFailure { downstream.onError(it) }
            }
        }

        override fun onSuccess(value: T) {
            if (cancelled.compareAndSet(false, true)) downstream.onSuccess(value)
        }
    }
}
