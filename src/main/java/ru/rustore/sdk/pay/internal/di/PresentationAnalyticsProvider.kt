package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalytics
import ru.rustore.sdk.pay.internal.presentation.mapper.PaymentUiMapper

/**
 * Selector 0 builds the UI mapper. Every other value, including negatives, builds
 * PaymentAnalytics.
 */
class PresentationAnalyticsProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                return PaymentUiMapper(dependencyContainer.priceFormatter, dependencyContainer.applicationContext)
            }

            else -> {
                // The dependencies are read in a different order from the constructor arguments,
                // so match arguments by position when editing.
                val sandboxModeProvider = dependencyContainer.sandboxModeProvider
                val getActivePurchaseUseCase = dependencyContainer.getActivePurchaseUseCase
                val appVersionRepository = dependencyContainer.appVersionRepository
                val sdkInfoRepository = dependencyContainer.sdkInfoRepository
                val operationIdRepository = dependencyContainer.operationIdRepository
                val analyticsSender = dependencyContainer.analyticsSender
                val userRepository = dependencyContainer.userRepository
                // The application context comes first, then the app version, operation id, sender,
                // active purchase, sandbox mode, SDK info and user sources.
                return PaymentAnalytics(dependencyContainer.applicationContext, appVersionRepository, operationIdRepository, analyticsSender, getActivePurchaseUseCase, sandboxModeProvider, sdkInfoRepository, userRepository)
            }
        }
    }
}
