/*
 * Builds one of four objects chosen by kind, and holds the owner as Any because each kind expects
 * a different owner type. Kinds 0 and 2 need a PayComponent, kind 1 needs a DependencyContainer
 * and every other kind needs a PaymentMethodViewModel, so a mismatch throws ClassCastException
 * when invoke runs. Kind 0 assembles AnalyticsDependencies, kind 2 a BankRepositoryImpl, and the
 * last branch derives purchase analytics data from whichever purchase is currently active.
 */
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
 * The owner is not checked here; each branch casts it only when invoke runs.
 */
class AnalyticsProvider(private val kind: Int, private val owner: Any) : () -> Any {
    /**
     * In the last branch, an Application purchase yields the APPLICATION type with its invoice and
     * purchase ids, and a Product purchase maps its product type through AnalyticsProductMapper. A
     * null active purchase throws IllegalStateException, and if the matching loader returns null,
     * requireNotNull throws IllegalArgumentException.
     */
    override fun invoke(): Any = when(kind) {
        // Constructor arguments are passed by position, so their order here must match
        // AnalyticsDependencies.
        0 -> run { val component = owner as PayComponent; val sandboxMode = component.getSandboxModeUseCase.value as GetSandboxModeUseCase; val appVersionRepository = component.appVersionRepository.value as AppVersionRepository; val sdkInfoRepository = component.sdkInfoData.value as SdkInfoRepository; val paymentOperationIdRepository = component.paymentOperationIdRepository.value as PaymentOperationIdRepository; val analyticsSender = component.analyticsSender.value as AnalyticsSender; val userSessionHolder = component.userSessionHolder.value as UserSessionHolder; val ctx = component.context; AnalyticsDependencies(sandboxMode, appVersionRepository, sdkInfoRepository, paymentOperationIdRepository, analyticsSender, userSessionHolder, ctx) }
        // Kind 1 needs a DependencyContainer owner whose storage value is a
        // ru.rustore.sdk.scoring.DeviceScoringClient.
        1 -> run { val container = owner as DependencyContainer; DeviceScoringRepository(container.storage.value as ru.rustore.sdk.scoring.DeviceScoringClient) }
        // A new A instance is created on each call and passed as the second argument, after the
        // component's bank data source.
        2 -> run { val component = owner as PayComponent; BankRepositoryImpl(component.bankDataSource.value as BankDataSource, A()) }
        else -> run { val viewModel = owner as PaymentMethodViewModel; val activePurchase = (viewModel.component.activePurchaseRepository.value as ActivePurchaseRepository).getActivePurchase(); when (activePurchase) { is ActivePurchase.Application -> { val appPurchase = viewModel.component.applicationPurchaseUseCase.value as ApplicationPurchaseLoader; val purchase = requireNotNull(appPurchase.getApplicationPurchase()); PurchaseAnalyticsData(AnalyticsProductType.APPLICATION, purchase.invoiceId, purchase.purchaseId) } is ActivePurchase.Product -> { val productPurchaseLoader = viewModel.component.productPurchaseUseCase.value as ProductPurchaseLoader; val purchase = requireNotNull(productPurchaseLoader.getProductPurchase()); PurchaseAnalyticsData(AnalyticsProductMapper.map(purchase.productType), purchase.invoiceId, purchase.purchaseId) } null -> error("Wrong active purchase type") } }
    }
}
