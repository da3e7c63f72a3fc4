/*
 * Implements the Scheduler contract and exposes a DEFAULT_DELAY constant of zero.
 */
package ru.rustore.sdk.reactive.core;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.rustore.sdk.reactive.single.ScheduledAction;

public final class SchedulerDefaults implements Scheduler {
    public static final int DEFAULT_DELAY = 0;

    static {
        // The created collection is not kept.
        new kotlin.collections.ArrayDeque<>();
    }

    @Override
    public void execute(Function0<Unit> block) {
        throw null;
    }

    @Override
    public Cancellable schedule(long delay, TimeUnit unit, ScheduledAction action) {
        throw null;
    }
}
