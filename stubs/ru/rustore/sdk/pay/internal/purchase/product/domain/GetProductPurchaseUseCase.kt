// Stand-in for the pay SDK's "get product purchase" use case (internal.purchase.product.domain): built by the SDK's DI; reads its repository.
package ru.rustore.sdk.pay.internal.purchase.product.domain

class GetProductPurchaseUseCase(
    val productPurchaseRepository: Any?,
) : ProductPurchaseLoader {
    override fun getProductPurchase(): ProductPurchase? =
        (productPurchaseRepository as? ProductPurchaseLoader)?.getProductPurchase()
}
