/*
 * Returns a new CouponDataSource on each invoke, needing no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.datasource.CouponDataSource

object DefaultCouponDataSourceFactory: () -> CouponDataSource {
    override fun invoke(): CouponDataSource = CouponDataSource()
}
