/*
 * Decides whether purchases are available from the session alone: an empty pay token yields
 * Unavailable carrying EmptyPaymentTokenException, and any other token yields Available.
 */
package ru.rustore.sdk.pay.internal.purchase.domain

import ru.rustore.sdk.pay.internal.network.session.SessionContract
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal object PurchaseAvailabilityCheck : Function1<SessionContract, PurchaseAvailabilityResult> {

    override fun invoke(
        session: SessionContract
    ): PurchaseAvailabilityResult {
        // Only emptiness is checked; the token's content is not inspected.
        return if (session.payToken.isEmpty()) {
            PurchaseAvailabilityResult.Unavailable(
                RuStorePaymentException.EmptyPaymentTokenException()
            )
        } else {
            PurchaseAvailabilityResult.Available
        }
    }
}
