// Stand-in for the pay SDK's coupon row callback (internal.presentation.ui.coupon): the coupon
// sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponCode

/** Called with the code of the coupon row clicked. */
fun interface CouponCodeListener {
    fun invoke(code: CouponCode)
}
