package ru.rustore.sdk.reactive.backpressure.processor

import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.Scheduler
import ru.rustore.sdk.reactive.observable.Observer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Queues the events of one subscription and hands them to [downstream] in order, one drain at a
 * time. [emit], [complete] and [error] only queue; [drain] delivers. Nothing is queued after the
 * first terminal event, and nothing is delivered after [cancel].
 */
class BackpressureProcessor<T>(
    private val downstream: Observer<T>,
    private val dispatcher: Scheduler?,
) : Cancellable {

    private class Next<T>(val value: T)
    private class Failure(val error: Throwable)
    private object Completion

    private val queue = ConcurrentLinkedQueue<Any>()
    private val pending = AtomicInteger()

    @Volatile
    private var terminated = false

    @Volatile
    private var cancelled = false

    fun emit(value: T) {
        if (!terminated && !cancelled) queue.offer(Next(value))
    }

    fun complete() {
        if (!terminated && !cancelled) {
            terminated = true
            queue.offer(Completion)
        }
    }

    fun error(error: Throwable) {
        if (!terminated && !cancelled) {
            terminated = true
            queue.offer(Failure(error))
        }
    }

    fun isCancelled(): Boolean = cancelled

    override fun cancel() {
        cancelled = true
        queue.clear()
    }

    /**
     * Delivers what is queued. A drain requested while another runs is picked up by the running
     * one, so events never overlap or change order.
     */
    fun drain() {
        if (pending.getAndIncrement() != 0) return
        if (dispatcher == null) deliverQueued() else dispatcher.execute(::deliverQueued)
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverQueued() {
        var missed = 1
        while (true) {
            while (!cancelled) {
                when (val event = queue.poll() ?: break) {
                    is Next<*> -> downstream.onNext(event.value as T)
                    is Failure -> { cancelled = true; downstream.onError(event.error) }
                    else -> { cancelled = true; downstream.onComplete() }
                }
            }
            missed = pending.addAndGet(-missed)
            if (missed == 0) return
        }
    }
}
