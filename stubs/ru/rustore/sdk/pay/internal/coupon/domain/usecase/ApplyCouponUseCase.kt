// Stand-in for the pay SDK's apply coupon use case (internal.coupon.domain.usecase): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.domain.usecase

import ru.rustore.sdk.pay.internal.coupon.data.repository.CouponRepository
import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponCode

class ApplyCouponUseCase(
    val couponRepository: Any?,
    val selectedCouponRepository: Any?,
) {
    val repository: CouponRepository get() = (couponRepository as Lazy<*>).value as CouponRepository

    /** Keeps the coupon the backend confirmed. */
    fun onSelected(result: CouponCode) {
        ((selectedCouponRepository as Lazy<*>).value as CouponRepository).selectedCoupon = result
    }
}
