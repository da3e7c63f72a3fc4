/*
 * Subscription body that schedules an EmitValueAction after delay milliseconds and keeps the
 * scheduler's Cancellable in ref for the dispose hook.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.Scheduler

class ScheduleEmitFunction<T>(
    val ref: Ref.ObjectRef<Cancellable>,
    val scheduler: Scheduler,
    val delay: Long,
    val value: T
) : (SingleEmitter<T>) -> Unit {
    override fun invoke(emitter: SingleEmitter<T>) {
        // The delay is always interpreted as milliseconds, whatever unit the caller had in mind.
        ref.element = scheduler.schedule(
            delay,
            TimeUnit.MILLISECONDS,
            EmitValueAction(emitter, value),
        )
    }
}
