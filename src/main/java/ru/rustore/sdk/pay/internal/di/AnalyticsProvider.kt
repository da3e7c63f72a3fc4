package ru.rustore.sdk.pay.internal.di

import androidx.core.view.A
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductMapper
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsSender
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsDependencies
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductType
import ru.rustore.sdk.pay.internal.presentation.analytics.PurchaseAnalyticsData
import ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.PaymentMethodViewModel
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchase
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchaseLoader
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseLoader
import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository
import ru.rustore.sdk.pay.internal.bank.data.BankDataSource
import ru.rustore.sdk.pay.internal.bank.data.BankRepositoryImpl
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoRepository
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository
import ru.rustore.sdk.pay.internal.user.data.UserSessionHolder

/**
 * Unlike the other factories, kind comes first and owner is untyped, and each branch casts owner
 * itself. Any kind other than 0, 1 or 2 needs a PaymentMethodViewModel owner. Its loaded purchase
 * must be present, or requireNotNull throws IllegalArgumentException. With no active purchase, it
 * throws IllegalStateException.
 */
class AnalyticsProvider(private val kind: Int, private val owner: Any) : () -> Any {
    override fun invoke(): Any = when(kind) {
        // The argument order matches ScreenAnalyticsDependencies in AnalyticsConfigFactory.
        0 -> run { val o = owner as PayComponent; val sandboxMode = o.getSandboxModeUseCase.value as GetSandboxModeUseCase; val appVersionRepository = o.appVersionRepository.value as AppVersionRepository; val sdkInfoRepository = o.sdkInfoData.value as SdkInfoRepository; val paymentOperationIdRepository = o.paymentOperationIdRepository.value as PaymentOperationIdRepository; val analyticsSender = o.analyticsSender.value as AnalyticsSender; val userSessionHolder = o.userSessionHolder.value as UserSessionHolder; val ctx = o.context; AnalyticsDependencies(sandboxMode, appVersionRepository, sdkInfoRepository, paymentOperationIdRepository, analyticsSender, userSessionHolder, ctx) }
        // Kind 1 needs a DependencyContainer owner whose storage value is a
        // ru.rustore.sdk.scoring.DeviceScoringClient.
        1 -> run { val o = owner as DependencyContainer; DeviceScoringRepository(o.storage.value as ru.rustore.sdk.scoring.DeviceScoringClient) }
        // A new A is created for each BankRepositoryImpl built here.
        2 -> run { val o = owner as PayComponent; BankRepositoryImpl(o.bankDataSource.value as BankDataSource, A()) }
        else -> run { val o = owner as PaymentMethodViewModel; val activePurchase = (o.component.activePurchaseRepository.value as ActivePurchaseRepository).getActivePurchase(); when (activePurchase) { is ActivePurchase.Application -> { val appPurchase = o.component.applicationPurchaseUseCase.value as ApplicationPurchaseLoader; val a2 = requireNotNull(appPurchase.getApplicationPurchase()); PurchaseAnalyticsData(AnalyticsProductType.APPLICATION, a2.invoiceId, a2.purchaseId) } is ActivePurchase.Product -> { val productPurchaseLoader = o.component.productPurchaseUseCase.value as ProductPurchaseLoader; val a2 = requireNotNull(productPurchaseLoader.getProductPurchase()); PurchaseAnalyticsData(AnalyticsProductMapper.map(a2.productType), a2.invoiceId, a2.purchaseId) } null -> error("Wrong active purchase type") } }
    }
}
