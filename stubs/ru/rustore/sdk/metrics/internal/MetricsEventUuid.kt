// Stand-in for RuStore's metrics SDK event id: the uuid a stored event row carries.
package ru.rustore.sdk.metrics.internal

data class MetricsEventUuid(val value: String)
