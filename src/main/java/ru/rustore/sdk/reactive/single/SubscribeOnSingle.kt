package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Scheduler

public class SubscribeOnSingle<T : Any>(
    private val source: Single<T>,
    private val dispatcher: Scheduler
) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        // The upstream subscribe is deferred into dispatcher.execute, and the observer is
        // passed on unwrapped.
        dispatcher.execute {
            source.subscribe(observer)
        }
    }
}
