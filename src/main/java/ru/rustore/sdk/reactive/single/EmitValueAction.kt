/*
 * Scheduled task that delivers the captured value to the emitter as its success when it runs.
 */
package ru.rustore.sdk.reactive.single

class EmitValueAction<T>(
    val emitter: SingleEmitter<T>,
    val value: T
) : ScheduledAction {
    override fun invoke() {
        emitter.onSuccess(value)
    }
}
