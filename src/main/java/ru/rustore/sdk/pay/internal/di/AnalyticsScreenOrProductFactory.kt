/*
 * Builds a product purchase use case for variant 1 or a payment analytics tracker for variant 0,
 * both from a PayComponent target. For any other variant it casts the target to
 * DeviceScoringRepository, pauses that repository's scoring client and returns Unit instead of a
 * new object. The target's runtime type must therefore match the variant, or the cast fails when
 * invoke runs.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsSender
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.product.domain.GetProductPurchaseUseCase
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoRepository
import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository
import ru.rustore.sdk.pay.internal.user.data.UserSessionHolder

internal class AnalyticsScreenOrProductFactory(val variant: Int, val target: Any) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
// Variant 1 wraps the component's product purchase repository in GetProductPurchaseUseCase.
1 -> GetProductPurchaseUseCase(((target as PayComponent).productPurchaseRepository.value as ProductPurchaseRepository))
0 -> {
    val component = target as PayComponent
    // Dependencies are resolved in this order before the tracker is built
    val getSandboxModeUseCase = component.getSandboxModeUseCase.value as GetSandboxModeUseCase
    val activePurchaseRepository = component.activePurchaseRepository.value as ActivePurchaseRepository
    val appVersionRepository = component.appVersionRepository.value as AppVersionRepository
    val sdkInfoRepository = component.sdkInfoData.value as SdkInfoRepository
    val paymentOperationIdRepository = component.paymentOperationIdRepository.value as PaymentOperationIdRepository
    val analyticsSender = component.analyticsSender.value as AnalyticsSender
    val userSessionHolder = component.userSessionHolder.value as UserSessionHolder
    // The constructor takes the arguments in a different order from the lookups above: context
    // comes first and the sandbox use case sixth. Keep this list matched to
    // PaymentAnalyticsTracker's parameter order, because the arguments are passed by position.
    PaymentAnalyticsTracker((component.context), appVersionRepository, paymentOperationIdRepository, analyticsSender, activePurchaseRepository, getSandboxModeUseCase, sdkInfoRepository, userSessionHolder)
}
else -> { (target as DeviceScoringRepository).scoringClient.pause(); Unit } }


    }
