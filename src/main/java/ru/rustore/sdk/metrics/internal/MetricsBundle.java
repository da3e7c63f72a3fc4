/*
 * Groups four collaborators into one holder: a MetricsStore, a ContextHolder, a policy object and
 * a MetricsClock. Each field is final and assigned exactly once in the constructor, with no null
 * checks.
 */
package ru.rustore.sdk.metrics.internal;

public final class MetricsBundle {

    public final MetricsStore store;
    public final ContextHolder contextHolder;
    public final kotlinx.serialization.json.internal.ProfileAvatarFailCallback policy;
    public final MetricsClock clock;

    public MetricsBundle(
        MetricsStore store,
        ContextHolder contextHolder,
        kotlinx.serialization.json.internal.ProfileAvatarFailCallback policy,
        MetricsClock clock) {
        this.store = store;
        this.contextHolder = contextHolder;
        this.policy = policy;
        this.clock = clock;
    }

}
