package ru.rustore.sdk.reactive.core;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.rustore.sdk.reactive.single.ScheduledAction;

public interface Scheduler {
    /**
     * The returned Cancellable is the caller's handle to the scheduled action.
     */
    Cancellable schedule(long delay, TimeUnit unit, ScheduledAction action);

    /**
     * Runs the block on this scheduler's thread as soon as it can, without a delay.
     */
    void execute(Function0<Unit> block);
}
