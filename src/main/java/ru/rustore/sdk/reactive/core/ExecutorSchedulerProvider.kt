/*
 * Lazy factory: each call builds a new ExecutorScheduler.
 */
package ru.rustore.sdk.reactive.core

internal object ExecutorSchedulerProvider : () -> Scheduler {
    override fun invoke(): Scheduler = ExecutorScheduler()
}
