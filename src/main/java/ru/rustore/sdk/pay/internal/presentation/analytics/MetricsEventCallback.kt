/*
 * Sends each parameter map under a fixed event name through the tracker's AnalyticsSender, like
 * AnalyticsEventCallback but reached through AnalyticsTracker.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class MetricsEventCallback(
    private val tracker: AnalyticsTracker,
    private val eventName: String,
) : (Map<String, String>) -> Unit {
    override fun invoke(params: Map<String, String>) {
        tracker.analyticsSender.sendEvent(
            eventName = eventName,
            parameters = params
        )
    }
}
