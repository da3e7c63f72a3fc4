package ru.rustore.sdk.reactive.observable

/**
 * Relays an error to the given inner subscriber.
 */
class ErrorRelayFunction(
    private val subscriber: FlatMapObserver<Any, Any>.InnerObserver
) : (Throwable) -> Unit {

    /**
     * Forwards the error to the inner subscriber's onError.
     */
    override fun invoke(error: Throwable) = subscriber.onError(error)
}
