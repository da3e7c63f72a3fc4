package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.product.data.ProductRepository
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRepository

/**
 * Selectors 0 and 1 need a PayComponent. Any other selector needs a String and returns it
 * unchanged.
 */
class ProductDataSourceProvider(val selector: Int, val dependencyContainer: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // The dependencies are only initialized; the repository takes none of them.
                val dependencyContainer1 = dependencyContainer as PayComponent
                val dependencyContainer2 = dependencyContainer1.productPurchaseRemoteSource
                val dependencyContainer3 = dependencyContainer1.productPurchaseLocalSource
                val dependencyContainer4 = dependencyContainer1.productPurchaseMapper
                val dependencyContainer5 = dependencyContainer1.productPurchaseErrorMapper
                return ProductPurchaseRepository()
            }

            1 -> {
                val dependencyContainer1 = dependencyContainer as PayComponent
                val dependencyContainer2 = dependencyContainer1.productRemoteDataSource
                val dependencyContainer3 = dependencyContainer1.productResponseMapper
                // The network data source comes first and the response mapper second.
                return ProductRepository(dependencyContainer2, dependencyContainer3)
            }

            else -> {
                // A non-String value throws ClassCastException here. A String is returned as the
                // same instance.
                return dependencyContainer as String
            }
        }
    }
}
