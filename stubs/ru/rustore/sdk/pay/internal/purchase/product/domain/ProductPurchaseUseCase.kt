// Stand-in for the pay SDK's product purchase use case (internal.purchase.product.domain): built by the SDK's DI; reads its data source.
package ru.rustore.sdk.pay.internal.purchase.product.domain

class ProductPurchaseUseCase(
    val productPurchaseDataSource: Any?,
) : ProductPurchaseLoader {
    override fun getProductPurchase(): ProductPurchase? =
        (productPurchaseDataSource as? ProductPurchaseLoader)?.getProductPurchase()
}
