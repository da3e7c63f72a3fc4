// Stand-in for the pay SDK's RuStore-app analytics call (internal.presentation.analytics): sends one event through the
// RuStore analytics SDK when the Single runs.
package ru.rustore.sdk.pay.internal.presentation.analytics

class SendEventSupplier(
    private val sender: AnalyticsSender,
    private val eventName: String,
    private val parameters: Map<String, String>,
) : () -> Unit {
    override fun invoke() = sender.analytics.sendEvent(sender.context, eventName, parameters)
}
