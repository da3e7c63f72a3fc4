package ru.rustore.sdk.reactive.observable

/**
 * Passes an item to the shared processor while the inner subscriber is not done.
 */
class EmitFunction<T, R>(
    private val subscriber: FlatMapObserver<T, R>.InnerObserver,
    private val coordinator: FlatMapObserver<T, R>
) : (R) -> Unit {

    override fun invoke(o: R) {
        // Items from an inner subscriber marked done are dropped. Each accepted item is queued and
        // then drained.
        if (!subscriber.done.get()) {
            coordinator.processor.emit(o)
            coordinator.processor.drain()
        }
    }
}
