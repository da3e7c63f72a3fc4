// Stand-in for RuStore's metrics SDK scheduler: runs the metrics work on one background thread of its own.
package ru.rustore.sdk.metrics.internal

import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.Scheduler
import ru.rustore.sdk.reactive.single.ScheduledAction
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MetricsScheduler : Scheduler {
    private val executor = Executors.newSingleThreadScheduledExecutor()

    override fun schedule(delay: Long, unit: TimeUnit, action: ScheduledAction): Cancellable =
        ScheduledCancellable(executor.schedule(Runnable(action), delay, unit))

    override fun execute(block: () -> Unit) {
        executor.execute(Runnable(block))
    }
}
