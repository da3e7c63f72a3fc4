/*
 * Holds a MetricsDatabase and two other collaborators, each final and assigned once in the
 * constructor.
 */
package ru.rustore.sdk.metrics.internal;

public final class MetricsDependencies {

    public final androidx.core.provider.n provider;
    public final androidx.fragment.app.M fragmentManager;

    public final MetricsDatabase database;

    public MetricsDependencies(
        MetricsDatabase database,
        androidx.core.provider.n provider,
        androidx.fragment.app.M fragmentManager,
        MetricsSettings.Config settings) {
        this.database = database;
        this.provider = provider;
        this.fragmentManager = fragmentManager;
    }

}
