/*
 * Maps each upstream value to an inner Observable and keeps only the latest inner subscription,
 * cancelling the previous one whenever a new value arrives. Inner emissions, errors and completion
 * are routed through EmitFunction, ErrorRelayFunction and CompletionFunction, which are given the
 * inner observer and, for emits and completion, this outer observer. The shared terminated flag
 * lets only the first of outer error, outer completion, cancel or inner error act. Errors and
 * completion reach downstream by being queued in the backpressure processor and then drained.
 */
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.backpressure.processor.BackpressureProcessor
import ru.rustore.sdk.reactive.backpressure.processor.BackpressureProcessors
import ru.rustore.sdk.reactive.core.Cancellable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class FlatMapObserver<T, R>(
    val downstream: Observer<R>,
    val mapper: (T) -> Observable<R>,
    backpressureStrategy: BackpressureStrategy,
) : Observer<T>, Cancellable {

    /**
     * Set once by whichever terminal path first wins its compareAndSet; onNext checks it to drop
     * values that arrive after termination.
     */
    val terminated = AtomicBoolean()
    /**
     * Holds only the newest inner observer, so swapping in a new one hands back the old one to be
     * cancelled.
     */
    val currentInner = AtomicReference<Cancellable?>(null)
    val upstreamDisposable = AtomicReference<Cancellable?>(null)
    val processor: BackpressureProcessor<R> = BackpressureProcessors.create(backpressureStrategy, downstream, null)
    /**
     * Starts at 1 for the upstream; each onNext adds 1, and each cancelled inner observer or
     * onComplete call subtracts 1. Example: two values with the first inner replaced gives 1+2-1 =
     * 2, and onComplete then leaves 1, so no completion is signalled.
     */
    val active = AtomicInteger(1)

    override fun onSubscribe(disposable: Cancellable) {
        // Retry the set while no subscription is stored yet
        while (!upstreamDisposable.compareAndSet(null, disposable) && upstreamDisposable.get() == null) {
        }

        // If cancel ran before the disposable was stored, it found nothing to release, so the late
        // disposable is cancelled here instead.
        if (terminated.get()) {
            upstreamDisposable.getAndSet(null)?.cancel()
        }

        // Downstream gets this observer as its Cancellable, so its cancellation goes through
        // cancel below.
        downstream.onSubscribe(this)
    }

    override fun onNext(value: T) {
        if (terminated.get()) return

        active.incrementAndGet()

        val innerObserver = InnerObserver()
        // Cancelling the old inner marks it done and subtracts its share of active, so at most one
        // inner observer stays counted.
        currentInner.getAndSet(innerObserver)?.cancel()

        // Checked again after the swap because a concurrent termination or a newer onNext may
        // already have cancelled this inner observer.
        if (terminated.get() || innerObserver.done.get()) return

        // A throwing mapper goes to innerError and ends the whole stream with that error.
        runCatching { mapper(value) }
            .onSuccess { innerObservable ->
                innerObservable.subscribe(
                    onNext = EmitFunction(innerObserver, this),
                    onError = ErrorRelayFunction(innerObserver),
                    onComplete = CompletionFunction(innerObserver, this),
                ).let { disposable ->
                    // Retry the set while no subscription is stored yet
                    while (!innerObserver.disposable.compareAndSet(null, disposable) &&
                        innerObserver.disposable.get() == null
                    ) {
                    }
                    // The inner observer may have been cancelled while subscribe ran, before its
                    // disposable was stored, so the disposable is released here.
                    if (innerObserver.done.get()) {
                        innerObserver.disposable.getAndSet(null)?.cancel()
                    }
                }
            }
            .onFailure(innerObserver::innerError)
    }

    override fun onError(error: Throwable) {
        // Only the first terminal event acts: the current inner is cancelled, then the error is
        // queued in the processor and drain pushes it on.
        if (terminated.compareAndSet(false, true)) {
            currentInner.getAndSet(null)?.cancel()
            processor.error(error)
            processor.drain()
        }
    }

    override fun onComplete() {
        active.decrementAndGet()

        // Completion is signalled only once no counted source remains; otherwise this call just
        // gives up the upstream's share of active.
        if (active.get() == 0 && terminated.compareAndSet(false, true)) {
            processor.complete()
            processor.drain()
        }
    }

    override fun cancel() {
        // Cancels both the upstream and the current inner without signalling downstream.
        if (terminated.compareAndSet(false, true)) {
            upstreamDisposable.getAndSet(null)?.cancel()
            currentInner.getAndSet(null)?.cancel()
        }
    }

    /**
     * Per-value handle whose done flag makes its error handling and its cancellation each run at
     * most once.
     */
    inner class InnerObserver : Cancellable {
        val disposable = AtomicReference<Cancellable?>(null)
        val done = AtomicBoolean()

        fun innerError(error: Throwable) {
            if (done.compareAndSet(false, true)) {
                // An inner error also terminates the outer stream, cancelling the inner and
                // upstream subscriptions before delivering the error through the processor.
                if (terminated.compareAndSet(false, true)) {
                    disposable.getAndSet(null)?.cancel()
                    upstreamDisposable.getAndSet(null)?.cancel()
                    processor.error(error)
                    processor.drain()
                }
            }
        }

        override fun cancel() {
            // Releases this inner's share of active exactly once, even when cancel is called more
            // than once.
            if (done.compareAndSet(false, true)) {
                active.decrementAndGet()
                disposable.getAndSet(null)?.cancel()
            }
        }
    }
}
