/*
 * Supplies a new PurchaseResponseMapper on every invoke, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.data.PurchaseResponseMapper

object PurchaseDataProvider : () -> Any? {
    override fun invoke(): Any? = PurchaseResponseMapper()
}
