// Stand-in for RuStore's metrics SDK settings (upload host and limits of RuStore's servers, not rebuilt); the metrics classes only pass the config on.
package ru.rustore.sdk.metrics.internal

class MetricsSettings {
    class Config
}
