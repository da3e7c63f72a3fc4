// Stand-in for the pay SDK's product purchase remote data source (internal.purchase.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.data

class ProductPurchaseRemoteDataSource(
    val productPurchaseMapper: Any? = null,
) : ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseSource
