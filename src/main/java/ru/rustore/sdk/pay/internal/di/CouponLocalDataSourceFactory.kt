/*
 * Creates a fresh CouponLocalDataSource with no dependencies whenever it is invoked.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.datasource.CouponLocalDataSource

internal object CouponLocalDataSourceFactory : Function0<Any> {
    override fun invoke(): Any = CouponLocalDataSource()
}
