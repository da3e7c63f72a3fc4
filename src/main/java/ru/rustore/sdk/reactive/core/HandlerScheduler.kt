/*
 * Scheduler that runs actions on the thread of a given Android Handler. execute posts at once, and
 * schedule posts after the delay converted to milliseconds.
 */
package ru.rustore.sdk.reactive.core

import android.os.Handler
import ru.rustore.sdk.reactive.single.ScheduledAction
import java.util.concurrent.TimeUnit

internal class HandlerScheduler(
    private val handler: Handler
) : Scheduler {
    override fun schedule(
        delay: Long,
        timeUnit: TimeUnit,
        action: ScheduledAction
    ): Cancellable {
        // toMillis truncates sub-millisecond delays, so 1500 microseconds becomes 1 ms.
        val delayMillis = timeUnit.toMillis(delay)
        val runnable = Runnable(action)
        handler.postDelayed(runnable, delayMillis)

        // Cancelling takes the action out of the handler's queue before it runs.
        return Cancellable { handler.removeCallbacks(runnable) }
    }

    override fun execute(action: () -> Unit) {
        handler.post(Runnable(action))
    }
}
