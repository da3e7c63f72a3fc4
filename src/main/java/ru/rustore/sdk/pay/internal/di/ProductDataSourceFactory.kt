/*
 * Returns a new ProductPurchaseRemoteSource on each invoke; it takes no constructor arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRemoteSource

object ProductDataSourceFactory: () -> ProductPurchaseRemoteSource {
    override fun invoke(): ProductPurchaseRemoteSource = ProductPurchaseRemoteSource()
}
