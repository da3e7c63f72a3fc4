// Stand-in for the pay SDK's purchase status interactor (internal.purchase.domain): the purchase data source and the
// active purchase store that the status poller reads.
package ru.rustore.sdk.pay.internal.purchase.domain

import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseDataSource

class PurchaseInteractor(val timeProvider: Any? = null, val purchaseStorage: Any? = null, val activePurchaseStorage: Any? = null) {
    val dataSource = PurchaseDataSource()
    val activePurchaseRepository = ActivePurchaseRepository()
}

/** What the purchase status stream tells: paid, or rejected. */
sealed class PurchaseEmitterEvents {
    object PurchaseSuccessEvent : PurchaseEmitterEvents()
    object PurchaseRejectedEvent : PurchaseEmitterEvents()
}
