package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.core.Scheduler

/**
 * Adds backpressure to reactive stream with provided [Scheduler] and
 * default [BackpressureStrategy].
 *
 * @param T Stream data type
 * @param dispatcher Thread to handle backpressure
 * @return Reactive stream with backpressure
 */
public fun <T> Observable<T>.withBackpressure(
    dispatcher: Scheduler,
): Observable<T> {
    // Always uses the default strategy. No other strategy can be chosen through this function.
    val strategy = BackpressureStrategy.Default()
    return BackpressureObservable(this, dispatcher, strategy)
}
