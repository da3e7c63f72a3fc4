// Stand-in for the RuStore metrics SDK's client holder: one per process; its storage keeps
// events, uploads go nowhere.
package ru.rustore.sdk.metrics.internal;

import android.content.Context;

import ru.rustore.sdk.metrics.MetricsHolder;

public final class MetricsInstance {
    private static MetricsInstance instance;

    public final MetricsHolder holder;

    private MetricsInstance(Context context) {
        holder = new MetricsHolder(new MetricsComponent(new MetricsEventStorage(), new MetricsUploader(),
                new ContextStorage(context, null), new MetricsScheduler(), new MetricsSettings.Config()));
    }

    public static final class Factory {
        public static synchronized MetricsInstance get(Context context) {
            if (instance == null) {
                instance = new MetricsInstance(context.getApplicationContext());
            }
            return instance;
        }
    }
}
