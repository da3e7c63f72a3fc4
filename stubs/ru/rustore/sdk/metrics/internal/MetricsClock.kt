// Stand-in for RuStore's metrics SDK clock; MetricsBundle only keeps a reference to it.
package ru.rustore.sdk.metrics.internal

class MetricsClock
