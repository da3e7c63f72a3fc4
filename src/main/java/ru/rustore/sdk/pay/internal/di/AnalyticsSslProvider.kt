/*
 * Builds either a PaymentAnalyticsTracker from eight values of the owning PayComponent or, for any
 * nonzero kind, an SSL socket factory. The socket factory branch casts the owner to
 * DependencyContainer, so it works only when the given PayComponent is also one; otherwise invoke
 * throws ClassCastException.
 */
package ru.rustore.sdk.pay.internal.di

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository
import ru.rustore.sdk.pay.internal.payment.type.data.PaymentTypeRepository
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsSender
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoRepository
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.user.data.UserSessionHolder

class AnalyticsSslProvider(private val owner: PayComponent, private val kind: Int) : () -> Any {
    /**
     * The TLS context is initialised with no key managers, a single trust manager taken from auth
     * and the default random source. Only its socketFactory is returned.
     */
    override fun invoke(): Any = when(kind) {
        0 -> PaymentAnalyticsTracker(owner.context, owner.appVersionRepository.value as AppVersionRepository, owner.paymentOperationIdRepository.value as PaymentOperationIdRepository, owner.analyticsSender.value as AnalyticsSender, owner.activePurchaseRepository.value as ActivePurchaseRepository, owner.getSandboxModeUseCase.value as GetSandboxModeUseCase, owner.sdkInfoData.value as SdkInfoRepository, owner.userSessionHolder.value as UserSessionHolder)
        else -> run { val trust = (owner as DependencyContainer).auth.value as X509TrustManager; val ctx = SSLContext.getInstance("TLSv1.2"); ctx.init(null, arrayOf<TrustManager>(trust), null); ctx.socketFactory }
    }
}
