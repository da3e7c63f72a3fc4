// Stand-in for the pay SDK's coupon deserializer (internal.coupon.data.deserializer): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.deserializer

class CouponDeserializer(
    val couponItemDeserializer: Any? = null,
)
