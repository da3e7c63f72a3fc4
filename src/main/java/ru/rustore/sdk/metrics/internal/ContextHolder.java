/*
 * Keeps a single Context reference, set once in the constructor.
 */
package ru.rustore.sdk.metrics.internal;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}
