// Stand-in for the pay SDK's active purchase interactor (internal.purchase.active.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.active.domain

class ActivePurchaseInteractor(
    val activePurchaseRepository: Any?,
)
