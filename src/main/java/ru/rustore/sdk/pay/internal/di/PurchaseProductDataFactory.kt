/*
 * Creates a new ProductPurchaseMapper each time it is invoked, with no arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseMapper

internal object PurchaseProductDataFactory : () -> Any {
    override fun invoke(): Any {
        return ProductPurchaseMapper()
    }
}
