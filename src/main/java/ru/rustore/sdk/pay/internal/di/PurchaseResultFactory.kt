/*
 * Returns a new PurchaseResultRepository on each invoke, built with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.result.data.PurchaseResultRepository

object PurchaseResultFactory: () -> PurchaseResultRepository {
    override fun invoke(): PurchaseResultRepository = PurchaseResultRepository()
}
