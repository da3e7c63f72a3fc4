/*
 * Returns a new ProductPurchaseLocalSource on each invoke; no dependencies are needed to build it.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseLocalSource

object ProductPurchaseLocalSourceFactory: () -> ProductPurchaseLocalSource {
    override fun invoke(): ProductPurchaseLocalSource = ProductPurchaseLocalSource()
}
