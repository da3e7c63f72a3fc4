/*
 * Sends each parameter map as the PaySheetGetReceiptSended event through the sender held by
 * AnalyticsDependencies.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class ReceiptSentEventCallback(
    val dependencies: AnalyticsDependencies
) : (Map<String, String>) -> Unit {
    override fun invoke(params: Map<String, String>) {
        dependencies.analyticsSender.sendEvent(
            eventName = "PaySheetGetReceiptSended",
            parameters = params
        )
    }
}
