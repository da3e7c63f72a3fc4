/*
 * Holds shared executors and schedulers, each built lazily on first use. io and defaultScheduler
 * give the executor scheduler, and main gives the main-looper one.
 */
package ru.rustore.sdk.reactive.core

internal object Schedulers {

    val scheduledExecutor by lazy(ScheduledExecutorProvider)
    val threadPoolExecutor by lazy(ThreadPoolExecutorProvider)
    private val handlerSchedulerLazy = lazy(MainHandlerProvider)
    @JvmField
    val defaultSchedulerLazy = lazy(ExecutorSchedulerProvider)

    val handlerScheduler: Scheduler get() {
        // The empty block only takes and releases the lock; the synchronized lazy itself guards
        // creation.
        synchronized(SchedulersLock) {}
        return handlerSchedulerLazy.value
    }
    val executorScheduler: Scheduler get() {
        synchronized(SchedulersLock) {}
        return defaultSchedulerLazy.value
    }

    /** Background work: the executor scheduler. */
    fun io(): Scheduler = executorScheduler

    fun main(): Scheduler = handlerScheduler

    @JvmStatic
    fun defaultScheduler(): Scheduler = executorScheduler
}
