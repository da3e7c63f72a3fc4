/*
 * Dispatches one analytics event per sendEvent call and discards its outcome. It picks a transport
 * by checking whether either RuStore package is installed and wraps the send in a SupplierSingle.
 * It then subscribes that single on Schedulers.executorScheduler, passing
 * AnalyticsSenderErrorIgnorer and AnalyticsSenderSuccessIgnorer, which both do nothing with what
 * they receive. sendEvent returns Unit and gives the caller no result.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

import android.content.Context
import ru.rustore.sdk.analytics.RustoreAnalytics
import ru.rustore.sdk.core.util.PackageChecker
import ru.rustore.sdk.metrics.MetricsEvent
import ru.rustore.sdk.metrics.MetricsHolder
import ru.rustore.sdk.metrics.internal.MetricsContextHolder
import ru.rustore.sdk.metrics.internal.MetricsSendTask
import ru.rustore.sdk.reactive.core.Schedulers
import ru.rustore.sdk.reactive.single.SupplierSingle
import ru.rustore.sdk.reactive.single.subscribeOn

class AnalyticsSender(
    val contextHolder: MetricsContextHolder,
    val metricsClient: MetricsHolder,
    val context: Context,
) {
    val analytics: RustoreAnalytics = RustoreAnalytics

    fun sendEvent(
        eventName: String,
        parameters: Map<String, String>
    ) {
        // The installation check uses the context from the metrics context holder, not the
        // constructor's context field.
        val packageContext = contextHolder.context as Context
        val isRustoreInstalled = with(PackageChecker) {
            packageContext.isInstalled("ru.vk.store.qa") || packageContext.isInstalled("ru.vk.store")
        }
        // With a RuStore app installed the event goes through SendEventSupplier, otherwise through the metrics client.
        val single = if (isRustoreInstalled) {
            SupplierSingle(SendEventSupplier(this, eventName, parameters))
        } else {
            // This path is first subscribed on the metrics client's own scheduler, and the
            // executorScheduler is applied after it.
            val client = metricsClient.client
            SupplierSingle(MetricsSendTask(client, MetricsEvent(eventName, parameters)))
                .subscribeOn(client.scheduler)
        }
        com.google.android.gms.common.internal.SingleSubscribe.subscribe(
            com.google.android.gms.internal.measurement.LikeReplyCallback.onErrorReturn(
                single.subscribeOn(Schedulers.executorScheduler),
                AnalyticsSenderErrorIgnorer
            ),
            AnalyticsSenderSuccessIgnorer
        )
    }
}
