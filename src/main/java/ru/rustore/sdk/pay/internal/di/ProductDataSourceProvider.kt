/*
 * Returns a ProductPurchaseRepository for selector 0, a ProductRepository for selector 1, and
 * otherwise the container itself cast to String. The first two branches cast the container to
 * PayComponent.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.product.data.ProductRepository
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRepository

class ProductDataSourceProvider(val selector: Int, val dependencyContainer: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // The dependencies are only initialized; the repository takes none of them.
                val component = dependencyContainer as PayComponent
                val productPurchaseRemoteSource = component.productPurchaseRemoteSource
                val productPurchaseLocalSource = component.productPurchaseLocalSource
                val productPurchaseMapper = component.productPurchaseMapper
                val productPurchaseErrorMapper = component.productPurchaseErrorMapper
                return ProductPurchaseRepository()
            }

            1 -> {
                val component = dependencyContainer as PayComponent
                val productRemoteDataSource = component.productRemoteDataSource
                val productResponseMapper = component.productResponseMapper
                // The remote data source and the response mapper are passed in that order.
                return ProductRepository(productRemoteDataSource, productResponseMapper)
            }

            else -> {
                // A non-String container throws ClassCastException here, and a String comes back
                // unchanged, so this branch only checks the type and passes the value on.
                return dependencyContainer as String
            }
        }
    }
}
