// Stand-in for the pay SDK's product purchase http client (internal.purchase.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.data

class ProductPurchaseHttpClient(
    val connectionClient: Any?,
    val requestFactory: Any?,
    val deviceScoringRepository: Any?,
)
