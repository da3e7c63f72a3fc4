package ru.rustore.sdk.metrics.internal;

/**
 * Groups the metrics store, context holder, policy object and clock; every reference is final.
 */
public final class MetricsBundle {

    public final MetricsStore repository;
    public final ContextHolder cache;
    public final kotlinx.serialization.json.internal.ProfileAvatarFailCallback policy;
    public final MetricsClock clock;

    public MetricsBundle(
        MetricsStore repository,
        ContextHolder cache,
        kotlinx.serialization.json.internal.ProfileAvatarFailCallback policy,
        MetricsClock clock) {
        this.repository = repository;
        this.cache = cache;
        this.policy = policy;
        this.clock = clock;
    }

}
