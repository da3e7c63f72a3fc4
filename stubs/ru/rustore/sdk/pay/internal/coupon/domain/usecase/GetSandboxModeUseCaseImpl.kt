// Stand-in for the pay SDK's get sandbox mode use case impl (internal.coupon.domain.usecase): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.domain.usecase

class GetSandboxModeUseCaseImpl(
    val couponRepository: Any?,
)
