package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Scheduler

/**
 * Reactive stream implementation which allows to change upstream
 * subscription thread.
 *
 * @param T Stream data type
 * @property upstream Linked upstream
 * @property dispatcher Thread to handle subscription
 */
internal class SubscribeOnObservable<T>(
    private val upstream: Observable<T>,
    private val dispatcher: Scheduler
) : Observable<T>() {

    override fun subscribe(observer: Observer<T>) {
        // Upstream is subscribed only inside the block passed to dispatcher.execute, and the
        // observer is passed through unwrapped.
        dispatcher.execute {
            upstream.subscribe(observer)
        }
    }
}
