// Stand-in for the pay SDK's purchase result repository (internal.purchase.result.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.result.data

class PurchaseResultRepository(
    val purchaseResultSource: Any? = null,
)
