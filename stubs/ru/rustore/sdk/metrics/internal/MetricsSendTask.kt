// Stand-in for RuStore's metrics SDK send task: stores the event, then hands the stored events to the uploader (which sends nothing).
package ru.rustore.sdk.metrics.internal

import ru.rustore.sdk.metrics.MetricsEvent

class MetricsSendTask(private val client: MetricsComponent, private val event: MetricsEvent) : () -> Unit {
    override fun invoke() {
        client.storage.insert(event)
        client.uploader.upload(client.storage.events)
    }
}
