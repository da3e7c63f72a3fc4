/*
 * Builds one of three objects from a PayComponent by variant: a PayRouter over the navigator
 * holder for 0 and a PaymentAnalyticsTracker for 1. Any other value gets the public PayService
 * wrapping InternalPayService. The tracker branch repeats the lookups of variant 0 in
 * AnalyticsScreenOrProductFactory, so both factories wire trackers the same way from the same
 * component.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.PayService
import ru.rustore.sdk.pay.internal.InternalPayService
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsSender
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker
import ru.rustore.sdk.pay.internal.presentation.navigation.NavigatorHolder
import ru.rustore.sdk.pay.internal.presentation.navigation.router.PayRouter
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoRepository
import ru.rustore.sdk.pay.internal.user.data.UserSessionHolder

internal class RouterOrAnalyticsFactory(val component: PayComponent, val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        0 -> PayRouter((component.navigatorHolder.value as NavigatorHolder))
        1 -> {
            // Dependencies are resolved in this order before the tracker is built
            val getSandboxModeUseCase = component.getSandboxModeUseCase.value as GetSandboxModeUseCase
            val activePurchaseRepository = component.activePurchaseRepository.value as ActivePurchaseRepository
            val appVersionRepository = component.appVersionRepository.value as AppVersionRepository
            val sdkInfoRepository = component.sdkInfoData.value as SdkInfoRepository
            val paymentOperationIdRepository = component.paymentOperationIdRepository.value as PaymentOperationIdRepository
            val analyticsSender = component.analyticsSender.value as AnalyticsSender
            val userSessionHolder = component.userSessionHolder.value as UserSessionHolder
            // The arguments reach the constructor in a different order from the lookups: context
            // first and the sandbox use case sixth. This order must match
            // PaymentAnalyticsTracker's parameters, because the arguments are passed by position.
            PaymentAnalyticsTracker((component.context), appVersionRepository, paymentOperationIdRepository, analyticsSender, activePurchaseRepository, getSandboxModeUseCase, sdkInfoRepository, userSessionHolder)
        }
        else -> PayService((component.internalPayService.value as InternalPayService))
        }
    }
