package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponStatusMapper

/**
 * Returns a new CouponStatusMapper on every call. It takes no dependencies.
 */
object CouponStatusMapperProvider : () -> Any? {
    override fun invoke(): Any? = CouponStatusMapper()
}
