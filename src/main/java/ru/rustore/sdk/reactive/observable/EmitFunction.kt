package ru.rustore.sdk.reactive.observable

/**
 * Passes an item to the shared processor while the inner subscriber is not done.
 */
class EmitFunction(
    private val subscriber: FlatMapObserver<Any, Any>.InnerObserver,
    private val coordinator: FlatMapObserver<Any, Any>
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        // Items from an inner subscriber marked done are dropped. Each accepted item is queued and
        // then drained.
        if (!subscriber.done.get()) {
            coordinator.processor.onNext(o)
            coordinator.processor.drain()
        }
    }
}
