/*
 * Creates a new PurchaseTypeMapper on each call, with one shared factory in the companion.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.type.data.PurchaseTypeMapper

class PurchaseTypeDataFactory() : Function0<PurchaseTypeMapper> {
    override operator fun invoke(): PurchaseTypeMapper = PurchaseTypeMapper()

    companion object {
        val instance = PurchaseTypeDataFactory()
    }
}
