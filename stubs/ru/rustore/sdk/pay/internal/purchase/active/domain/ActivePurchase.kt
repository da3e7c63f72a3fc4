// Stand-in for the pay SDK's active purchase (internal.purchase.active.domain): which purchase the pay sheet is paying
// for, and its store. Billing answers unpaid, so no purchase is ever active.
package ru.rustore.sdk.pay.internal.purchase.active.domain

sealed class ActivePurchase {
    object Application : ActivePurchase()
    object Product : ActivePurchase()

    /** The stored state of a purchase in progress, kept apart from its kind. */
    class Active(val info: ActivePurchaseInfo)
}

sealed class ActivePurchaseInfo {
    sealed class Purchase : ActivePurchaseInfo() {
        object ActivePurchaseState : Purchase()
    }
}

class ActivePurchaseStorage {
    @Volatile
    var activePurchase: ActivePurchase.Active? = null
}

open class ActivePurchaseRepository(val storage: ActivePurchaseStorage = ActivePurchaseStorage()) {
    @Volatile
    private var current: ActivePurchase? = null

    fun getActivePurchase(): ActivePurchase? = current

    fun get(): ActivePurchase? = current

    fun set(purchase: ActivePurchase?) {
        current = purchase
    }
}
