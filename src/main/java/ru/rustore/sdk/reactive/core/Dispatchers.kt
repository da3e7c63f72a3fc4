package ru.rustore.sdk.reactive.core

internal object Dispatchers {
    /**
     * The main-thread scheduler, the same instance as [Schedulers.handlerScheduler].
     */
    val main: Scheduler
        get() = Schedulers.handlerScheduler
}
