// Stand-in for RuStore's metrics SDK event storage: keeps the events in memory; nothing sends them to RuStore's servers.
package ru.rustore.sdk.metrics.internal

import ru.rustore.sdk.metrics.MetricsEvent
import java.util.concurrent.CopyOnWriteArrayList

class MetricsEventStorage {
    val events = CopyOnWriteArrayList<MetricsEvent>()

    fun insert(event: MetricsEvent) {
        events.add(event)
    }
}
