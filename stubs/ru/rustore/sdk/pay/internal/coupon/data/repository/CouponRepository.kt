// Stand-in for the pay SDK's coupon repository (internal.coupon.data.repository): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.repository

class CouponRepository(
    val couponDataSource: Any?,
)
