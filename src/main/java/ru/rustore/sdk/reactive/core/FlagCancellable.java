package ru.rustore.sdk.reactive.core;

public final class FlagCancellable implements Cancellable {
    /**
     * volatile, so a cancel on one thread is seen by readers on other threads without locking.
     */
    public volatile boolean cancelled;

    @Override
    public final void cancel() {
        this.cancelled = true;
    }
}
