/*
 * Relays the first count upstream items, then completes downstream and cancels upstream. A
 * remaining counter starts at count and drops on each item. The completed flag is shared by
 * self-completion, upstream termination and cancel, so only the first of these reaches downstream.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.TakeCountException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Reactive stream implementation which allows to listen only
 * first [count] emits and then complete.
 *
 * @param T Stream data type
 * @property upstream Linked upstream
 * @property count Limit of emits
 */
internal class TakeObservable<T>(
    private val upstream: Observable<T>,
    private val count: Int,
) : Observable<T>() {

    override fun subscribe(observer: Observer<T>) {
        upstream.subscribe(TakeObserver(observer, this))
    }

    private class TakeObserver<T>(
        private val downstream: Observer<T>,
        private val parent: TakeObservable<T>
    ) : Observer<T>, Cancellable {

        private val completed = AtomicBoolean()
        /**
         * Starts at count; onNext decrements it and onComplete checks whether it has reached zero.
         */
        private val remaining = AtomicInteger(parent.count)
        private var disposable = AtomicReference<Cancellable?>(null)

        override fun onComplete() {
            if (completed.compareAndSet(false, true)) {
                // Upstream ending early is an error. With count 3 and only 2 items, remaining is
                // 1, so downstream gets TakeCountException instead of onComplete.
                if(remaining.get() > 0) {
                    downstream.onError(TakeCountException( "onComplete() called before all emits reached"))
                } else {
                    downstream.onComplete()
                }
            }
        }

        override fun onSubscribe(d: Cancellable) {
            while (!disposable.compareAndSet(null, d)) {
                if (disposable.get() != null) {
                    break
                }
            }
            if (completed.get()) {
                disposable.getAndSet(null)?.cancel()
            }
            downstream.onSubscribe(this)
        }

        override fun cancel() {
            if (completed.compareAndSet(false, true)) {
                disposable.getAndSet(null)?.cancel()
            }
        }

        override fun onError(e: Throwable) {
            if (completed.compareAndSet(false, true)) {
                downstream.onError(e)
            }
        }

        override fun onNext(o: T) {
            val remaining = remaining.decrementAndGet()
            when {
                // With count 2, the first item leaves 1 and is just relayed; the second leaves 0,
                // is relayed, and then complete() runs.
                remaining == 0 -> {
                    downstream.onNext(o)
                    complete()
                }
                else -> {
                    downstream.onNext(o)
                }
            }
        }

        private fun complete() {
            if (completed.compareAndSet(false, true)) {
                // Downstream is completed before upstream is cancelled. The flag set here also
                // turns a later upstream onComplete into a no-op.
                downstream.onComplete()
                disposable.getAndSet(null)?.cancel()
            }
        }
    }
}
