// Stand-in for the pay SDK's pay-sheet analytics tracker (internal.presentation.analytics; the files name it also
// PaymentAnalyticsTracker): builds the fields every event carries and sends events through the AnalyticsSender; it
// also keeps what it sent.
package ru.rustore.sdk.pay.internal.presentation.analytics

import android.content.Context
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoRepository

open class AnalyticsTracker @JvmOverloads constructor(
    val context: Context? = null,
    val getSandboxModeUseCase: GetSandboxModeUseCase? = null,
    val activePurchaseRepository: ActivePurchaseRepository? = null,
    val appVersionRepository: AppVersionRepository? = null,
    val sdkInfoRepository: SdkInfoRepository? = null,
    val paymentOperationIdRepository: PaymentOperationIdRepository? = null,
    analyticsSender: AnalyticsSender? = null,
    val userSessionHolder: Any? = null,
) {
    /** As the SDK's DI builds it, from the component's providers. */
    constructor(
        context: Context?, getSandboxModeUseCase: Lazy<*>, activePurchaseRepository: Lazy<*>, appVersionRepository: Lazy<*>,
        sdkInfoRepository: Lazy<*>, paymentOperationIdRepository: Lazy<*>, analyticsSender: Lazy<*>, userSessionHolder: Lazy<*>,
    ) : this(
        context, getSandboxModeUseCase.value as GetSandboxModeUseCase?, activePurchaseRepository.value as ActivePurchaseRepository?,
        appVersionRepository.value as AppVersionRepository?, sdkInfoRepository.value as SdkInfoRepository?,
        paymentOperationIdRepository.value as PaymentOperationIdRepository?, analyticsSender.value as AnalyticsSender?,
        userSessionHolder.value,
    )

    private val sender = analyticsSender
    val events = mutableListOf<String>()
    val params = mutableListOf<Map<String, Any?>>()

    val analyticsSender: AnalyticsSender
        get() = checkNotNull(sender) { "no analytics sender" }

    /** The fields every pay-sheet event carries. */
    fun commonParams(): Map<String, String> = buildMap {
        val sdkInfo = (sdkInfoRepository ?: SdkInfoRepository()).getSdkInfo()
        put("sdkName", sdkInfo.sdkName)
        put("sdkType", sdkInfo.sdkType)
        put("sdkVersion", sdkInfo.sdkVersion)
        paymentOperationIdRepository?.let { put("payment_operation_id", it.get()) }
        put("payment_sheet_type", "1")
        put("sandbox", AnalyticsProductMapper.sandboxValue(getSandboxModeUseCase?.execute() ?: false))
        context?.let { put("package_name", it.packageName) }
        appVersionRepository?.get()?.let { put("appVersion", it) }
    }

    fun baseParams(): Map<String, Any> = commonParams()

    /** Keeps the event and hands it to the sender, when there is one. */
    fun track(event: String, params: Map<String, String>) {
        events += event
        this.params += params
        sender?.sendEvent(event, params)
    }

    fun logEvent(event: String, params: Map<String, String>) = track(event, params)

    fun sendEvent(event: String, params: Map<String, Any?>) = track(event, params.mapValues { it.value.toString() })
}
