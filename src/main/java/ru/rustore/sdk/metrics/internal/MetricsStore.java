/*
 * Pairs a PreferencesProvider with a storage object, both fixed at construction.
 */
package ru.rustore.sdk.metrics.internal;

public final class MetricsStore {

    /**
     * Static, so one lock object is shared by every MetricsStore.
     */
    public static final Object lock = new Object();

    public final PreferencesProvider preferences;
    public final coil.util.n storage;

    public MetricsStore(
        PreferencesProvider preferences,
        coil.util.n storage) {
        this.preferences = preferences;
        this.storage = storage;
    }

}
