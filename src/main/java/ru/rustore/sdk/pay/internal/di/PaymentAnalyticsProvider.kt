/*
 * Builds by index from the PayComponent. Index 0 gives the payment remote data source over the
 * container's connection client and device-id provider, and any other index gives the payment
 * analytics tracker.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.data.PaymentRemoteDataSource
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker

class PaymentAnalyticsProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> PaymentRemoteDataSource(
        PayComponent.getConnectionClient(container),
        container.deviceIdProvider.value
    )
            else -> {
                // Seven dependencies are read into locals in the listed order before the tracker
                // is built. The constructor takes them after the context in a different order, so
                // keep each argument matched to its parameter position when editing.
                val getSandboxModeUseCase = container.getSandboxModeUseCase.value
                val activePurchaseUseCase = container.activePurchaseUseCase.value
                val appVersionRepository = container.appVersionRepository.value
                val sdkInfoRepository = container.sdkInfoData.value
                val operationIdRepository = container.paymentOperationIdRepository.value
                val analyticsSender = container.analyticsSender.value
                val userSessionHolder = container.userSessionHolder.value
                PaymentAnalyticsTracker(
                    container.context,
                    appVersionRepository,
                    operationIdRepository,
                    analyticsSender,
                    activePurchaseUseCase,
                    getSandboxModeUseCase,
                    sdkInfoRepository,
                    userSessionHolder
                )
            }
        }
    }
}
