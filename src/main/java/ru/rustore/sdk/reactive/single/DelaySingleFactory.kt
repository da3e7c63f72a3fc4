/*
 * Turns a value into a Single that emits it after the given delay on the scheduler; the scheduled
 * task's Cancellable is kept in a Ref that the DoFinallySingle dispose hook receives.
 */
package ru.rustore.sdk.reactive.single

import kotlin.jvm.internal.Ref
import ru.rustore.sdk.pay.internal.di.PaymentExtrasHolderProvider
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.Scheduler

class DelaySingleFactory<T>(
    val scheduler: Scheduler,
    val delay: Long
) : (T) -> DoFinallySingle<T> {
    override fun invoke(value: T): DoFinallySingle<T> {
        // The Ref is filled only when ScheduleEmitFunction runs at subscription time, so its
        // element is empty until then.
        val ref = Ref.ObjectRef<Cancellable>()
        val source = SingleCreate(ScheduleEmitFunction(ref, scheduler, delay, value))
        return DoFinallySingle(source) { PaymentExtrasHolderProvider(2, ref).invoke() }
    }
}
