// Stand-in for the pay SDK's purchase application use case (internal.purchase.application.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.application.domain

class PurchaseApplicationUseCase(
    val applicationPurchaseRepository: Any?,
)
