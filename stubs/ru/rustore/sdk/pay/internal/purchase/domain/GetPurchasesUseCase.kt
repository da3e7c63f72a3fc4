// Stand-in for the pay SDK's get purchases use case (internal.purchase.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.domain

class GetPurchasesUseCase(
    val purchaseRepository: Any?,
)
