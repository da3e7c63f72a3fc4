/*
 * Creates a coupon repository for mode 0, or a product purchase repository for any other mode, as
 * a new instance wired from the PayComponent on each call.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.repository.CouponRepository
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRepository

internal class CouponRepositoryFactory(
	val container: PayComponent,
	val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        // The purchase branch needs the container to be a DependencyContainer too, for its
        // storage.
        return when (mode) {
            0 -> CouponRepository(
                couponDataSource = container.couponDataSource,
            )
            else -> ProductPurchaseRepository(
                connectionClient = container.getConnectionClient(),
                purchaseMapper = container.productPurchaseMapper,
                converter = (container as DependencyContainer).storage,
            )
        }
    }
}
