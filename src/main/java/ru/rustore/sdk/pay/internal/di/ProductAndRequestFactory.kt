/*
 * Builds a ProductPurchaseUseCase over the component's product purchase data source for kind 0,
 * and an ApplicationPurchaseRemoteSource for any other kind.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseRemoteSource
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseUseCase
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseDataSource

class ProductAndRequestFactory(private val owner: PayComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when(kind) {
        // Kind 0 casts the holder value, so a holder of another type throws ClassCastException.
        0 -> ProductPurchaseUseCase(owner.productPurchaseDataSource.value as ProductPurchaseDataSource)
        // The request factory is only resolved; the remote source does not take it
        else -> run { PayComponent.getConnectionClient(owner); ApplicationPurchaseRemoteSource() }
    }
}
