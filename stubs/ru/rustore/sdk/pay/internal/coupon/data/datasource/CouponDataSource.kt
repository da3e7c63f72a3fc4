// Stand-in for the pay SDK's coupon data source (internal.coupon.data.datasource): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.datasource

class CouponDataSource(
    val network: Any? = null,
    val deserializer: Any? = null,
    val errorDeserializer: Any? = null,
)
