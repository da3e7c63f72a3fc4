/*
 * Builds result callbacks: one feeds a string into a single emitter, the other turns a purchase
 * status into an observable of status events.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchase
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseInfo
import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseInteractor
import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseStatusEmitter
import ru.rustore.sdk.pay.model.PurchaseStatus
import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.single.SingleEmitter

internal inline fun ResultDispatcher(
    single: SingleEmitter<String>
): (String) -> Unit = single::onSuccess

/**
 * The active purchase is read each time the returned lambda runs, not at subscription; when none
 * is stored, the emitter gets null info.
 */
internal inline fun ResultDispatcher(
    delegate: PurchaseInteractor
) = { status: PurchaseStatus ->
    // Info of the currently active purchase, if there is one
    val activePurchaseInfo: ActivePurchaseInfo? =
        when (val activePurchase = delegate.activePurchaseRepository.storage.activePurchase) {
            is ActivePurchase.Active -> activePurchase.info
            null -> null
        }
    Observable.create(PurchaseStatusEmitter(activePurchaseInfo, status, delegate))
}
