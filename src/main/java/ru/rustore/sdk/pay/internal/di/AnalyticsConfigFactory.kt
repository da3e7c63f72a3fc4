/*
 * Builds one of three objects, chosen by the kind fixed at construction, from lazily held values
 * of the owning PayComponent. Kind 0 returns an AnalyticsStub, kind 1 returns
 * ScreenAnalyticsDependencies assembled from seven component values, and any other kind returns
 * the text of bundled certificate resources as a list of strings. Each value is cast to its
 * expected type, so a holder of a different type makes invoke throw ClassCastException. Every call
 * builds a new object.
 */
package ru.rustore.sdk.pay.internal.di

import java.io.InputStreamReader
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsSender
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsStub
import ru.rustore.sdk.pay.internal.presentation.analytics.ScreenAnalyticsDependencies
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoRepository
import ru.rustore.sdk.pay.internal.user.data.UserSessionHolder
import tat.example.ildar.seer.R

class AnalyticsConfigFactory(private val owner: PayComponent, private val kind: Int) : () -> Any {
    /**
     * The certificate branch opens the seven raw resources in a fixed order, closes each stream
     * through use and decodes it as UTF-8. If two of them are empty, the result holds the other
     * five in the same order.
     */
    override fun invoke(): Any = when(kind) {
        // The dependencies are resolved although the stub takes none of them
        0 -> run { val sandboxMode = owner.getSandboxModeUseCase.value as GetSandboxModeUseCase; val activePurchaseRepository = owner.activePurchaseRepository.value as ActivePurchaseRepository; val sdkInfoRepository = owner.sdkInfoData.value as SdkInfoRepository; val analyticsSender = owner.analyticsSender.value as AnalyticsSender; val userSessionHolder = owner.userSessionHolder.value as UserSessionHolder; AnalyticsStub() }
        1 -> run { val sandboxMode = owner.getSandboxModeUseCase.value as GetSandboxModeUseCase; val appVersionRepository = owner.appVersionRepository.value as AppVersionRepository; val sdkInfoRepository = owner.sdkInfoData.value as SdkInfoRepository; val paymentOperationIdRepository = owner.paymentOperationIdRepository.value as PaymentOperationIdRepository; val analyticsSender = owner.analyticsSender.value as AnalyticsSender; val userSessionHolder = owner.userSessionHolder.value as UserSessionHolder; val ctx = owner.context; ScreenAnalyticsDependencies(sandboxMode, appVersionRepository, sdkInfoRepository, paymentOperationIdRepository, analyticsSender, userSessionHolder, ctx) }
        // Reads the bundled certificate resources as text, dropping empty ones
        else -> run { val res = owner.context.resources; listOf(R.raw.ministry_of_digital_root, R.raw.ministry_of_digital_sub, R.raw.harica_dv_tls_rsa, R.raw.harica_tls_rsa_root, R.raw.mail_ru_infrastructure_root, R.raw.vk_ca, R.raw.vk_mail_ca).map { res.openRawResource(it).use { s -> InputStreamReader(s, Charsets.UTF_8).readText() } }.filter { it.isNotEmpty() } }
    }
}
