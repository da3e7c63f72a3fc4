// Stand-in for the pay SDK's get selected coupon use case (internal.coupon.domain.usecase): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.domain.usecase

class GetSelectedCouponUseCase(
    val selectedCouponRepository: Any?,
)
