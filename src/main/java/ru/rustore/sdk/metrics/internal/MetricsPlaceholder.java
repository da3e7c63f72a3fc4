/*
 * Declares an empty final class with no state or behavior.
 */
package ru.rustore.sdk.metrics.internal;

public final class MetricsPlaceholder {
}
