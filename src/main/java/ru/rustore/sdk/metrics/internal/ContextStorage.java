package ru.rustore.sdk.metrics.internal;

import android.content.Context;

/**
 * Pairs a Context with a FirebaseAdapter, both fixed at construction.
 */
public final class ContextStorage {

    public final Context context;
    public final FirebaseAdapter wrapper;

    public ContextStorage(
        Context context,
        FirebaseAdapter wrapper) {
        this.context = context;
        this.wrapper = wrapper;
    }


    /** Sends the queued metrics events; the metrics service is not rebuilt, so uploads go nowhere. */
    public void sendQueued() {
    }
}
