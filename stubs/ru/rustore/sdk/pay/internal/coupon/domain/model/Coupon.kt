// Stand-in for the pay SDK's coupon models (internal.coupon.domain.model): one coupon as the coupon sheet lists it, and
// the list of them; coupons come from the billing backend, which is not rebuilt, so the list is always empty.
package ru.rustore.sdk.pay.internal.coupon.domain.model

import java.util.Date

data class Coupon(
    val id: String,
    val amount: Long,
    val name: String,
    val endDate: Date,
    val segment: CouponSegment,
    val status: CouponStatus,
)

data class CouponList(val coupons: List<Coupon>)
