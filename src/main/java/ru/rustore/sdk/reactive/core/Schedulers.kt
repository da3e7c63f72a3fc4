package ru.rustore.sdk.reactive.core

internal  object Schedulers {

    /**
     * Each lazy value is created once, on first access, under lazy's default synchronized mode.
     */
    val scheduledExecutor by lazy(ScheduledExecutorProvider)
    val threadPoolExecutor by lazy(ThreadPoolExecutorProvider)
    private val handlerScheduler by lazy(MainHandlerProvider)
    private val executorScheduler by lazy(ExecutorSchedulerProvider)

    fun getHandlerScheduler(): Scheduler {
        synchronized(SchedulersLock) {}
        return handlerScheduler
    }
    fun getExecutorScheduler(): Scheduler {
        synchronized(SchedulersLock) {}
        return executorScheduler
    }


}
