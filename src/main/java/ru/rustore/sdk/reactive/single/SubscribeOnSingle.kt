package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Scheduler

public class SubscribeOnSingle<T : Any>(
    private val source: Single<T>,
    private val dispatcher: Scheduler
) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        // The upstream subscribe is deferred into dispatcher.doOnCancel, and the observer is
        // passed on unwrapped.
        dispatcher.doOnCancel {
            source.subscribe(observer)
        }
    }
}
