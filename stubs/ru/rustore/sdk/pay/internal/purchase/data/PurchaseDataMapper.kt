// Stand-in for the pay SDK's purchase data mapper (internal.purchase.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.data

class PurchaseDataMapper(
    val productPurchaseMapper: Any?,
    val purchaseTypeMapper: Any?,
    val productPurchaseStatusMapper: Any?,
    val applicationPurchaseMapper: Any?,
    val subscriptionPurchaseMapper: Any?,
    val currentTimeSource: Any?,
)
