// Stand-in for RuStore's metrics SDK stored event row: its id and the event it keeps.
package ru.rustore.sdk.metrics.internal

import ru.rustore.sdk.metrics.MetricsEvent

data class MetricsEventRecord(val uuid: String, val event: MetricsEvent)
