// Stand-in for the pay SDK's purchase result use case (internal.purchase.result.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.result.domain

class PurchaseResultUseCase(
    val purchaseResultRepository: Any?,
)
