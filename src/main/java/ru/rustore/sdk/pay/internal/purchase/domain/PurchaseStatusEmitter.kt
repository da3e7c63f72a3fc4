/*
 * Maps a purchase status to at most one event on the emitter and then completes it. Success covers
 * confirmed or active statuses and also product PAID when an active purchase state is stored.
 * Rejected statuses give a rejection event.
 */
package ru.rustore.sdk.pay.internal.purchase.domain

import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseInfo
import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.PurchaseStatus
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus
import ru.rustore.sdk.reactive.observable.Emitter

internal class PurchaseStatusEmitter(
    private val activePurchaseStore: ActivePurchaseInfo?,
    private val status: PurchaseStatus,
    private val processor: PurchaseInteractor
) : Function1<Emitter<PurchaseEmitterEvents>, Unit> {

    override fun invoke(
        emitter: Emitter<PurchaseEmitterEvents>
    ) {
        with(emitter.processor) {

            when {

                // PAID counts as success only when the stored active purchase is an
                // ActivePurchaseState. With a null or other store it falls through, and since PAID
                // matches no later branch, nothing is emitted.
                activePurchaseStore is ActivePurchaseInfo.Purchase.ActivePurchaseState &&
                        status == ProductPurchaseStatus.PAID -> {
                    emit(PurchaseEmitterEvents.PurchaseSuccessEvent)
                    drain()
                }
                status == ProductPurchaseStatus.CONFIRMED ||
                        status == ApplicationPurchaseStatus.CONFIRMED ||
                        status == SubscriptionPurchaseStatus.ACTIVE -> {
                    emit(PurchaseEmitterEvents.PurchaseSuccessEvent)
                    drain()
                }
                status == ProductPurchaseStatus.REJECTED ||
                        status == ApplicationPurchaseStatus.REJECTED ||
                        status == SubscriptionPurchaseStatus.REJECTED -> {
                    emit(PurchaseEmitterEvents.PurchaseRejectedEvent)
                    drain()
                }
            }

            // Runs after every branch, and also when none matches, so the subscriber always gets
            // completion.
            complete()
            drain()
        }
    }
}
