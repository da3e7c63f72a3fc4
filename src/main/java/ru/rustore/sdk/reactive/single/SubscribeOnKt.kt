package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Scheduler

/**
 * Every subscribe on the result is routed through dispatcher.execute.
 */
public fun <T : Any> Single<T>.subscribeOn(dispatcher: Scheduler): SubscribeOnSingle<T> =
    SubscribeOnSingle(this, dispatcher)
