// Stand-in for the RuStore metrics SDK's client holder (named ru.rustore.sdk.metrics.internal.o, its getter o.c.a, in
// the code): one per process; its storage keeps events, uploads go nowhere.
package ru.rustore.sdk.metrics.internal;

import android.content.Context;

import ru.rustore.sdk.metrics.MetricsHolder;

public final class o {
    private static o instance;

    public final MetricsHolder b;

    private o(Context context) {
        b = new MetricsHolder(new MetricsComponent(new MetricsEventStorage(), new MetricsUploader(),
                new ContextStorage(context, null), new MetricsScheduler(), new MetricsSettings.Config()));
    }

    public static final class c {
        public static synchronized o a(Context context) {
            if (instance == null) {
                instance = new o(context.getApplicationContext());
            }
            return instance;
        }
    }
}
