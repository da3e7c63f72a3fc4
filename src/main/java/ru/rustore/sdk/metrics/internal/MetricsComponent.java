/*
 * Bundles event storage, uploader, transport, scheduler and settings into one object, which
 * MetricsHolder hands out; all five are fixed at construction.
 */
package ru.rustore.sdk.metrics.internal;

public final class MetricsComponent {

    /**
     * initialized is the only mutable field; it starts false and this class never sets it, so
     * callers own its updates.
     */
    public boolean initialized;
    public final MetricsEventStorage storage;
    public final MetricsUploader uploader;
    public final ContextStorage transport;
    public final MetricsScheduler scheduler;
    public final MetricsSettings.Config settings;

    public MetricsComponent(
        MetricsEventStorage storage,
        MetricsUploader uploader,
        ContextStorage transport,
        MetricsScheduler scheduler,
        MetricsSettings.Config settings) {
        this.storage = storage;
        this.uploader = uploader;
        this.transport = transport;
        this.scheduler = scheduler;
        this.settings = settings;
    }
}
