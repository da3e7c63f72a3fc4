/*
 * Wraps a scheduled future so that it is cancelled at most once.
 */
package ru.rustore.sdk.reactive.core;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledCancellable implements Cancellable {
    public final ScheduledFuture<?> future;
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public ScheduledCancellable(ScheduledFuture<?> scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void cancel() {
        // compareAndSet lets only the first of any concurrent cancel calls through, and
        // cancel(false) does not interrupt a task that is already running.
        if (this.cancelled.compareAndSet(false, true)) {
            this.future.cancel(false);
        }
    }
}
