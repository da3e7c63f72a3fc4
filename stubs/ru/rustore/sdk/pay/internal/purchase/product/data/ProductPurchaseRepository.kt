// Stand-in for the pay SDK's product purchase repository (internal.purchase.product.data): built by the SDK's DI; no backend behind it, so no product purchase is being paid.
package ru.rustore.sdk.pay.internal.purchase.product.data

import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseHolder

class ProductPurchaseRepository(
    val connectionClient: Any? = null,
    val purchaseMapper: Any? = null,
    val converter: Any? = null,
) : ProductPurchaseHolder, ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseRepository {
    override fun getProductPurchase(): ProductPurchase? = null
}
