/*
 * Creates a new coupon data source for mode 0, or a receipt repository for any other mode, on
 * every call from the PayComponent's fields.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.datasource.CouponDataSource
import ru.rustore.sdk.pay.internal.receipt.data.ReceiptRepository

internal class CouponOrReceiptRepositoryFactory(
	val container: PayComponent,
	val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        // The receipt branch also casts the container to DependencyContainer for its storage, so
        // any other PayComponent throws ClassCastException there.
        return when (mode) {
            0 -> CouponDataSource(
                network = container.couponNetworkDataSource,
                deserializer = container.couponDeserializer,
                errorDeserializer = container.couponErrorDeserializer,
            )
            else -> ReceiptRepository(
                connectionClient = container.getConnectionClient(),
                converter = (container as DependencyContainer).storage,
            )
        }
    }
}
