/*
 * Wraps any throwable as an Unavailable availability result, so an error becomes a returned value.
 */
package ru.rustore.sdk.pay.internal.purchase.domain

import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult

internal object UnavailableResultMapper : Function1<Throwable, PurchaseAvailabilityResult> {

    override fun invoke(
        it: Throwable
    ): PurchaseAvailabilityResult {
        return PurchaseAvailabilityResult.Unavailable(
            it
        )
    }
}
