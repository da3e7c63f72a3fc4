/*
 * Builds the shared parameters attached to pay-sheet analytics events and holds the collaborators
 * that event callbacks reach through it, including the AnalyticsSender. getParams combines the SDK
 * info, the payment operation id, the sandbox mode, the package name and the app version.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

import android.content.Context
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoRepository
import ru.rustore.sdk.pay.internal.user.data.UserSessionHolder

class AnalyticsDependencies internal constructor(
    val getSandboxModeUseCase: GetSandboxModeUseCase,
    val appVersionNameRepository: AppVersionRepository,
    val sdkInfoRepository: SdkInfoRepository,
    val paymentOperationIdRepository: PaymentOperationIdRepository,
    val analyticsSender: AnalyticsSender,
    internal val userRepository: UserSessionHolder,
    val context: Context
) {
    /** The fields every pay-sheet event carries. */
    fun getParams(): Map<String, String> = buildMap {
        // Each call queries the repositories again, since getParams keeps nothing between calls.
        val sdkInfo = sdkInfoRepository.getSdkInfo()
        put("sdkName", sdkInfo.sdkName)
        put("sdkType", sdkInfo.sdkType)
        put("sdkVersion", sdkInfo.sdkVersion)
        put("payment_operation_id", paymentOperationIdRepository.get())
        put("payment_sheet_type", "1")
        put("sandbox", AnalyticsProductMapper.sandboxValue(getSandboxModeUseCase.execute()))
        put("package_name", context.packageName)
        // appVersion is added only when the repository returns non-null, so otherwise the key is
        // absent rather than empty.
        appVersionNameRepository.get()?.let { put("appVersion", it) }
    }
}
