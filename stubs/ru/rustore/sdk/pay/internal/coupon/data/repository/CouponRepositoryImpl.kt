// Stand-in for the pay SDK's coupon repository impl (internal.coupon.data.repository): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.repository

import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponList

class CouponRepositoryImpl(
    val couponRemoteDataSource: Any?,
    val couponCacheDataSource: Any?,
    val couponListMapper: Any?,
    val couponStatusMapper: Any?,
) {
    /** The user's coupons: the billing backend is not here, so an unpaid user's answer, none. */
    fun getCoupons(): CouponList = CouponList(emptyList())
}
