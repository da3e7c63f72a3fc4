// Stand-in for the pay SDK's active purchase use case (internal.purchase.active.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.active.domain

class ActivePurchaseUseCase(
    val activePurchaseRepository: Any?,
) : SetActivePurchaseUseCase
