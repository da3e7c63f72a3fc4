/*
 * Wraps one MetricsComponent given at construction and returns that same object from getClient.
 */
package ru.rustore.sdk.metrics;

import ru.rustore.sdk.metrics.internal.MetricsComponent;

public final class MetricsHolder {

    public final MetricsComponent component;

    public MetricsHolder(MetricsComponent component) {
        this.component = component;
    }

    public final MetricsComponent getClient() {
        return component;
    }

}
