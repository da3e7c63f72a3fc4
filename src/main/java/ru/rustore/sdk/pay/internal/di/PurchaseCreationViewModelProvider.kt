/*
 * Supplies a new PurchaseCreationMapper on every invoke, needing no container or selector.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationMapper

object PurchaseCreationViewModelProvider : () -> Any? {
    override fun invoke(): Any? = PurchaseCreationMapper()
}
