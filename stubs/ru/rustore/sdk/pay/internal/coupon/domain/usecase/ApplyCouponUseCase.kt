// Stand-in for the pay SDK's apply coupon use case (internal.coupon.domain.usecase): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.domain.usecase

class ApplyCouponUseCase(
    val couponRepository: Any?,
    val selectedCouponRepository: Any?,
)
