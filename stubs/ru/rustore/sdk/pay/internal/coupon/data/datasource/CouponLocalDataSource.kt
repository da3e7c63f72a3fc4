// Stand-in for the pay SDK's local coupon store (internal.coupon.data.datasource): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.datasource

class CouponLocalDataSource
