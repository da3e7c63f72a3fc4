/*
 * Chains a Single into a second Single that mapper builds from the first one's value. A
 * FlatMapSingleObserver created for each subscription does the work.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class FlatMapSingle<T, R>(
    val source: Single<T>,
    val mapper: (T) -> Single<R>
) : Single<R>() {
    override fun subscribe(observer: SingleObserver<R>) {
        val parent = FlatMapSingleObserver(observer, this)
        source.subscribe(parent)
    }

    /**
     * Guards one inner subscription: current holds its Cancellable, and disposed is set by
     * whichever of cancel, inner success or inner error comes first.
     */
    inner class FlatMapDisposable : Cancellable {
        val disposed = AtomicBoolean()
        val current = AtomicReference<Cancellable?>(null)

        override fun cancel() {
            if (disposed.compareAndSet(false, true)) {
                current.getAndSet(null)?.cancel()
            }
        }
    }
}
