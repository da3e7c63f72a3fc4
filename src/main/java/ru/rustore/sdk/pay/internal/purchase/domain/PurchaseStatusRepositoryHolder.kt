/*
 * Wraps a PurchaseRepository in its own holder type, separate from PurchaseRepositoryHolder.
 */
package ru.rustore.sdk.pay.internal.purchase.domain

import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository

internal class PurchaseStatusRepositoryHolder(

    val repository: PurchaseRepository
)
