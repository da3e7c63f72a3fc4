// Stand-in for the pay SDK's product purchase http client (internal.purchase.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.data

class ProductPurchaseHttpClient(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
)
