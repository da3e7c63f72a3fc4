package ru.rustore.sdk.pay.internal.presentation.analytics

import android.content.Context
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoRepository
import ru.rustore.sdk.pay.internal.user.data.UserSessionHolder

/**
 * Only holds collaborators and does no work itself. analyticsSender is what callbacks such as
 * ReceiptSentEventCallback use to send events.
 */
class AnalyticsDependencies internal constructor(
    val getSandboxModeUseCase: GetSandboxModeUseCase,
    val appVersionNameRepository: AppVersionRepository,
    val sdkInfoRepository: SdkInfoRepository,
    val paymentOperationIdRepository: PaymentOperationIdRepository,
    val analyticsSender: AnalyticsSender,
    internal val userRepository: UserSessionHolder,
    val context: Context
)
