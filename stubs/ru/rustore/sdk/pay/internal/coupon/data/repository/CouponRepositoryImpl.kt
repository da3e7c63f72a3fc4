// Stand-in for the pay SDK's coupon repository impl (internal.coupon.data.repository): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.repository

class CouponRepositoryImpl(
    val couponRemoteDataSource: Any?,
    val couponCacheDataSource: Any?,
    val couponListMapper: Any?,
    val couponStatusMapper: Any?,
)
