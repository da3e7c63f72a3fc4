/*
 * Sends each given parameter map under a fixed event name through the reporter's sender.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class AnalyticsEventCallback (
    private val reporter: AnalyticsReporter,
    private val eventName: String,
) : (Map<String, String>) -> Unit {
    override fun invoke(params: Map<String, String>) {
        reporter.analyticsSender.sendEvent(eventName, params)
    }
}
