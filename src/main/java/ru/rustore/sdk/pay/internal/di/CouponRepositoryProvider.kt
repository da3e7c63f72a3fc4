/*
 * Index 0 assembles the coupon repository from the container's network and local coupon sources
 * and its list and status mappers. Any other index returns the named shared preferences opened
 * with mode 0, Context.MODE_PRIVATE.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.repository.CouponRepositoryImpl

class CouponRepositoryProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> CouponRepositoryImpl(
        container.couponNetworkDataSource.value,
        container.couponLocalDataSource.value,
        container.couponListMapper.value,
        container.couponStatusMapper.value
    )
            else -> container.context.getSharedPreferences("PublicCertificatePrefs", 0)
        }
    }
}
