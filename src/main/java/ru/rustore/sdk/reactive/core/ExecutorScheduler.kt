package ru.rustore.sdk.reactive.core

import ru.rustore.sdk.reactive.single.ScheduledAction
import java.util.concurrent.TimeUnit

/**
 * Безлимитный ThreadPoolExecutor как Executor и
 * ScheduledThreadPoolExecutor (в один поток) для scheduler.
 */

internal class ExecutorScheduler : Scheduler {
    override fun schedule(
        delay: Long,
        timeUnit: TimeUnit,
        action: ScheduledAction
    ): Cancellable {
        val runnable = Runnable(action)
        // The scheduled executor has a single thread, so delayed actions run one at a time. A slow
        // action delays the next ones.
        val future = Schedulers.scheduledExecutor.schedule(
            runnable,
            delay,
            timeUnit
        )
        return ScheduledCancellable(future)
    }

    override fun execute(action: () -> Unit) {
        // The action runs asynchronously on the shared pool. The caller does not wait for it.
        Schedulers.threadPoolExecutor.execute(Runnable(action))
    }
}
