// Stand-in for RuStore's metrics SDK uploader: RuStore's metrics server is not rebuilt, so an upload goes nowhere and the events stay stored.
package ru.rustore.sdk.metrics.internal

import ru.rustore.sdk.metrics.MetricsEvent

class MetricsUploader {
    fun upload(events: List<MetricsEvent>) = Unit
}
