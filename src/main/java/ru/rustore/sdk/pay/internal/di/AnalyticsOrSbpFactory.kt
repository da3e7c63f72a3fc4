/*
 * Chooses one of four objects to build from an integer variant and reads its dependencies from the
 * target. Variants 0 to 2 cast the target to PayComponent, and any other value casts it to
 * CouponViewModel. Each dependency is taken from the value of the matching component property and
 * cast to its expected type. A wrong target or a wrongly typed property value therefore fails its
 * cast only when invoke runs, not when the factory is constructed.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.signature.RequestSignatureProvider
import ru.rustore.sdk.pay.internal.network.signature.SignatureGenerator
import ru.rustore.sdk.pay.internal.network.signature.SignatureKeyProvider
import ru.rustore.sdk.pay.internal.payment.data.PaymentRepository
import ru.rustore.sdk.pay.internal.payment.method.sbp.domain.PaySbpUseCase
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsParams
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductMapper
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductType
import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponViewModel
import ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseLocalDataSource
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchase
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.application.domain.GetApplicationPurchaseUseCase
import ru.rustore.sdk.pay.internal.purchase.product.domain.GetProductPurchaseUseCase
import ru.rustore.sdk.pay.internal.url.data.PaymentUrlRepository

/**
 * variant selects the branch and target supplies the dependencies; neither is checked until invoke
 * runs.
 */
internal class AnalyticsOrSbpFactory(val variant: Int, val target: Any) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
1 -> { val component = target as PayComponent; PaySbpUseCase((component.paymentRepository.value as PaymentRepository), (component.urlRepository.value as PaymentUrlRepository), (component.activePurchaseLocalDataSource.value as ActivePurchaseLocalDataSource)) }
2 -> { val component = target as PayComponent; RequestSignatureProvider((component.signatureKeyProvider.value as SignatureKeyProvider), (component.signatureGenerator.value as SignatureGenerator)) }
0 -> ru.rustore.sdk.metrics.internal.MetricsInstance.Factory.get((target as PayComponent).context).holder
else -> { val viewModel =     target as CouponViewModel; val (purchaseType, invoiceId) = when (val activePurchase = (viewModel.di.activePurchaseRepository.value as ActivePurchaseRepository).getActivePurchase()) {
    is ActivePurchase.Application -> { val applicationPurchase = requireNotNull((viewModel.di.applicationPurchaseUseCase.value as GetApplicationPurchaseUseCase).getApplicationPurchase()); AnalyticsProductType.APPLICATION to applicationPurchase.invoiceId }
    is ActivePurchase.Product -> { val productPurchase = requireNotNull((viewModel.di.getProductPurchaseUseCase.value as GetProductPurchaseUseCase).getProductPurchase()); AnalyticsProductMapper.map(productPurchase.productType) to productPurchase.invoiceId }
    // With no active purchase, building the analytics parameters fails with IllegalStateException.
    // For an active application or product purchase, requireNotNull throws if the matching use
    // case returns null. Otherwise the purchase's invoice id is paired with its analytics product
    // type; a product's type goes through AnalyticsProductMapper.
    null -> throw IllegalStateException("Wrong active purchase type")

}; AnalyticsParams(purchaseType, invoiceId) } }


    }
