/*
 * Adapts a ScheduledFuture to Cancellable so that cancelling reaches the scheduled task at most
 * once.
 */
package ru.rustore.sdk.metrics.internal;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.rustore.sdk.reactive.core.Cancellable;

public final class ScheduledCancellable implements Cancellable {

    public final ScheduledFuture<?> future;
    public final AtomicBoolean cancelled;

    public ScheduledCancellable(ScheduledFuture<?> future) {
        this.future = future;
        cancelled = new AtomicBoolean();
    }

    @Override
    public final void cancel() {
        // compareAndSet lets only the first cancel call reach the future, so later or concurrent
        // calls do nothing. Passing false lets a task that is already running finish instead of
        // being interrupted.
        if (cancelled.compareAndSet(false, true)) {
            future.cancel(false);
        }
    }

}
