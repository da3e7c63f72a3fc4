/*
 * Builds a ProductPurchaseInteractor for kind 0 and a ProductDomainUseCase for any other kind.
 * Both take one value from the owning PayComponent, cast to the expected source type, so a holder
 * of the wrong type throws ClassCastException on invoke.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.product.data.ProductSource
import ru.rustore.sdk.pay.internal.product.domain.ProductDomainUseCase
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseInteractor
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseDataSource

class ProductDomainFactory(private val owner: PayComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when(kind) {
        0 -> ProductPurchaseInteractor(owner.productPurchaseDataSource.value as ProductPurchaseDataSource)
        else -> ProductDomainUseCase(owner.productDataSource.value as ProductSource)
    }
}
