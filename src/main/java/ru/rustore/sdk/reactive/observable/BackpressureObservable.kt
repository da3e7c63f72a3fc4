/*
 * Puts a BackpressureProcessor between an upstream and its observer. Each subscribe builds a
 * processor from the strategy, the downstream observer and the dispatcher. It then subscribes
 * upstream with a wrapper that hands every item, completion and error to the processor and calls
 * drain. The wrapper gives downstream itself as the cancel handle, so cancelling stops the
 * processor and upstream together.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.backpressure.processor.BackpressureProcessor
import ru.rustore.sdk.reactive.backpressure.processor.BackpressureProcessors
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.Scheduler
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Reactive stream implementation which allows to handle backpressure
 * with provided [BackpressureStrategy].
 *
 * @param T Stream data type
 * @property upstream Linked upstream
 * @property dispatcher Thread to handle backpressure
 * @property backpressure Backpressure strategy wrapper
 */
internal class BackpressureObservable<T>(
    private val upstream: Observable<T>,
    private val dispatcher: Scheduler,
    private val backpressure: BackpressureStrategy,
) : Observable<T>() {

    override fun subscribe(observer: Observer<T>) {
        // Built on each subscribe call before upstream is subscribed, so the wrapper already has a
        // processor when the first event arrives.
        val processor = BackpressureProcessors.create(backpressure, observer, dispatcher)
        upstream.subscribe(BackpressureObserver(observer, processor))
    }

    private class BackpressureObserver<T>(
        private val downstream: Observer<T>,
        private val processor: BackpressureProcessor<T>,
    ) : Observer<T>, Cancellable {

        private var disposed = AtomicBoolean()
        private var disposable = AtomicReference<Cancellable?>(null)

        override fun onComplete() {
            disposed.set(true)
            processor.complete()
            processor.drain()
        }

        override fun onSubscribe(d: Cancellable) {
            // Stores the first handle; if one is already stored, the loop breaks and keeps the old
            // one.
            while (!disposable.compareAndSet(null, d)) {
                if (disposable.get() != null) {
                    break
                }
            }
            // If cancel, onComplete or onError ran before the handle arrived, the handle is
            // cancelled at once.
            if (disposed.get()) {
                disposable.getAndSet(null)?.cancel()
            }
            downstream.onSubscribe(this)
        }

        override fun cancel() {
            // Only the first cancel, and none after onComplete or onError, stops the processor and
            // then cancels the upstream handle.
            if (disposed.compareAndSet(false, true)) {
                processor.cancel()
                disposable.getAndSet(null)?.cancel()
            }
        }

        override fun onError(e: Throwable) {
            disposed.set(true)
            processor.error(e)
            processor.drain()
        }

        override fun onNext(o: T) {
            processor.emit(o)
            processor.drain()
        }
    }

}
