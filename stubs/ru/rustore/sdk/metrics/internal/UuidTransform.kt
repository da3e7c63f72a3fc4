// Stand-in for RuStore's metrics SDK uuid formatter: quotes an event uuid for the IN list of MetricsDatabase.deleteEvents.
package ru.rustore.sdk.metrics.internal

object UuidTransform : (MetricsEventUuid) -> CharSequence {
    override fun invoke(uuid: MetricsEventUuid): CharSequence = "'${uuid.value}'"
}
