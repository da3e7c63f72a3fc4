// Stand-in for the pay SDK's product purchase interactor (internal.purchase.product.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.domain

class ProductPurchaseInteractor(
    val productPurchaseDataSource: Any? = null,
)
