package ru.rustore.sdk.pay.internal.utils;

import ru.rustore.sdk.reactive.core.Cancellable;

/**
 * Adapts the stored object to both callback interfaces. It must be a Cancellable, or a() throws
 * ClassCastException.
 */
public final class Canceller implements ru.rustore.sdk.core.tasks.CancelCallback, com.google.android.gms.maps.b.b_2 {
    public final Object cancellable;

    public Canceller(Object obj) {
        this.cancellable = obj;
    }

    // Shared by both callback interfaces; cancels the wrapped subscription.
    @Override
    public void a() {
        ((Cancellable) this.cancellable).cancel();
    }
}
