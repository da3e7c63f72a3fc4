/*
 * Returns a fresh ProductDataSource each time it is invoked, with no inputs.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.product.data.ProductDataSource

internal object DefaultProductDataSourceFactory : () -> Any {
    override fun invoke(): Any {
        return ProductDataSource()
    }
}
