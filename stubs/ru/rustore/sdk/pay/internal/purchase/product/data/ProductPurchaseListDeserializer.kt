// Stand-in for the pay SDK's product purchase list deserializer (internal.purchase.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.data

class ProductPurchaseListDeserializer(
    val productPurchaseStatusDeserializer: Any?,
    val productPurchaseAmountDeserializer: Any?,
    val productPurchaseSubscriptionDeserializer: Any?,
    val productPurchaseTypeDeserializer: Any?,
)
