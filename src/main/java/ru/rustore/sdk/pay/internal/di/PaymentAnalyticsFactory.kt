/*
 * Creates an analytics tracker for mode 0, or a payment data source for any other mode, as a new
 * instance on each call. The tracker draws context, sandbox mode, active purchase, app version,
 * SDK info, operation id, sender and user session from the container. The data source combines the
 * remote payment and payment extras sources.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.data.PaymentDataSource
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsTracker

internal class PaymentAnalyticsFactory(
	val container: PayComponent,
	val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> AnalyticsTracker(
                context = container.context,
                getSandboxModeUseCase = container.getSandboxModeUseCase,
                activePurchaseRepository = container.activePurchaseRepository,
                appVersionRepository = container.appVersionRepository,
                sdkInfoRepository = container.sdkInfoData,
                paymentOperationIdRepository = container.paymentOperationIdRepository,
                analyticsSender = container.analyticsSender,
                userSessionHolder = container.userSessionHolder,
            )
            else -> PaymentDataSource(
                paymentSource = container.paymentRemoteDataSource,
                paymentExtrasSource = container.paymentExtrasDataSource,
            )
        }
    }
}
