// Stand-in for the pay SDK's coupon mapper (internal.coupon.data.mapper): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.mapper

class CouponMapper(
    val timeRepository: Any?,
    val statusMapper: Any?,
    val typeMapper: Any?,
)
