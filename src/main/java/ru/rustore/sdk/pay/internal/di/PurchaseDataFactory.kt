/*
 * Creates a new PurchaseMapper on each call, and the companion keeps one shared factory instance.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.data.PurchaseMapper

class PurchaseDataFactory() : Function0<PurchaseMapper> {
    override operator fun invoke(): PurchaseMapper = PurchaseMapper()

    companion object {
        val instance = PurchaseDataFactory()
    }
}
