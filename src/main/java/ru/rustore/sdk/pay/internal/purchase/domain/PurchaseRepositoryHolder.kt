/*
 * Wraps a PurchaseRepository so it can be passed as one holder value.
 */
package ru.rustore.sdk.pay.internal.purchase.domain

import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository

internal class PurchaseRepositoryHolder(

    val repository: PurchaseRepository
)
