package ru.rustore.sdk.reactive.observable

/**
 * Relays an error to the given inner subscriber.
 */
class ErrorRelayFunction<T, R>(
    private val subscriber: FlatMapObserver<T, R>.InnerObserver
) : (Throwable) -> Unit {

    /**
     * Forwards the error to the inner subscriber's innerError.
     */
    override fun invoke(error: Throwable) = subscriber.innerError(error)
}
