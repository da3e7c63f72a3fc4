// Stand-in for the pay SDK's product purchase use case (internal.purchase.product.domain): built by the SDK's DI over its
// data source; keeps the purchase type the backend chose for the purchase being paid.
package ru.rustore.sdk.pay.internal.purchase.product.domain

import ru.rustore.sdk.pay.model.PurchaseType

class ProductPurchaseUseCase(
    val productPurchaseDataSource: Any? = null,
) : ProductPurchaseLoader {
    @Volatile
    var purchaseType: PurchaseType? = null
        private set

    fun execute(type: PurchaseType) {
        purchaseType = type
    }

    override fun getProductPurchase(): ProductPurchase? =
        (productPurchaseDataSource as? ProductPurchaseLoader)?.getProductPurchase()
}
