// Stand-in for the pay SDK's screen analytics dependencies (internal.presentation.analytics): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.analytics

class ScreenAnalyticsDependencies(
    val sandboxMode: Any?,
    val appVersionRepository: Any?,
    val sdkInfoRepository: Any?,
    val paymentOperationIdRepository: Any?,
    val analyticsSender: Any?,
    val userSessionHolder: Any?,
    val ctx: Any?,
)
