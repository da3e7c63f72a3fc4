/*
 * Builds a PaymentUiMapper for selector 0 and a PaymentAnalyticsTracker for any other selector,
 * both from one PayComponent. The tracker branch unwraps seven component properties through value,
 * so all of them are obtained when the tracker is built.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker
import ru.rustore.sdk.pay.internal.presentation.mapper.PaymentUiMapper

class PresentationAnalyticsProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                return PaymentUiMapper(dependencyContainer.priceFormatter, dependencyContainer.context)
            }

            else -> {
                // All seven values are read before the constructor call, and the order of these
                // reads differs from the constructor's parameter order, so the call below matches
                // arguments by position, not by the order in which they are read.
                val sandboxModeProvider = dependencyContainer.getSandboxModeUseCase.value
                val getActivePurchaseUseCase = dependencyContainer.activePurchaseRepository.value
                val appVersionRepository = dependencyContainer.appVersionRepository.value
                val sdkInfoRepository = dependencyContainer.sdkInfoData.value
                val operationIdRepository = dependencyContainer.paymentOperationIdRepository.value
                val analyticsSender = dependencyContainer.analyticsSender.value
                val userRepository = dependencyContainer.userSessionHolder.value
                return PaymentAnalyticsTracker(dependencyContainer.context, appVersionRepository, operationIdRepository, analyticsSender, getActivePurchaseUseCase, sandboxModeProvider, sdkInfoRepository, userRepository)
            }
        }
    }
}
