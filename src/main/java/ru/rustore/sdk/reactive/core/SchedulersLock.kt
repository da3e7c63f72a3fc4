package ru.rustore.sdk.reactive.core

/**
 * Monitor that [Schedulers] takes before handing out a scheduler.
 */
internal object SchedulersLock
