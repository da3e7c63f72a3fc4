package ru.rustore.sdk.reactive.observable

/**
 * Marks the inner subscriber as done and completes the shared processor
 * once no active inner subscribers are left.
 */
class CompletionFunction<T, R>(
    private val subscriber: FlatMapObserver<T, R>.InnerObserver,
    private val coordinator: FlatMapObserver<T, R>
) : () -> Unit {

    override fun invoke() {
        // Only the first completion of each inner subscriber lowers the active count. Example:
        // with 3 active, the third distinct completion reaches 0 and completes the processor. The
        // terminated flag keeps that completion to once.
        if (subscriber.done.compareAndSet(false, true)) {
            coordinator.active.decrementAndGet()
            if (coordinator.active.get() == 0 && coordinator.terminated.compareAndSet(false, true)) {
                coordinator.processor.complete()
                coordinator.processor.drain()
            }
        }
    }
}
