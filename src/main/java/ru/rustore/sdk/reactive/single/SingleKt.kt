package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.ErrorHandlers
import ru.rustore.sdk.reactive.core.Scheduler

public fun <T : Any, R : Any> Single<T>.map(mapper: (T) -> R): Single<R> = MapSingle(this, mapper)

/**
 * The result (success or error) is delivered on [dispatcher]'s thread.
 */
public fun <T : Any> Single<T>.observeOn(dispatcher: Scheduler): Single<T> = ObserveOnSingle(this, dispatcher)

/**
 * Subscribes with callbacks; the returned handle cancels the subscription.
 */
public fun <T> Single<T>.subscribe(
    onError: (Throwable) -> Unit = ErrorHandlers.notImplemented,
    onSuccess: (T) -> Unit,
): Cancellable {
    val observer = CallbackObserver(onError, onSuccess)
    subscribe(observer)
    return observer
}
