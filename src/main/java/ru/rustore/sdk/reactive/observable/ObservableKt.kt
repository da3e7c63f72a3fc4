package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.ErrorHandlers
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
    val strategy = BackpressureStrategy.DefaultBackpressureStrategy()
    return BackpressureObservable(this, dispatcher, strategy)
}

/**
 * Subscribes with callbacks; the returned handle cancels the subscription.
 */
public fun <T> Observable<T>.subscribe(
    onError: (Throwable) -> Unit = ErrorHandlers.notImplemented,
    onComplete: () -> Unit = NoOpAction,
    onNext: (T) -> Unit,
): Cancellable {
    val observer = CallbackObserver(onError, onComplete, onNext)
    subscribe(observer)
    return observer
}
