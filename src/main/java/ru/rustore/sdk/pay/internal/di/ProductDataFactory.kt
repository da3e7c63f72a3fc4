/*
 * Creates a new PurchaseIdDtoDeserializer on each call, and the companion holds one shared factory
 * instance.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.product.data.PurchaseIdDtoDeserializer

class ProductDataFactory() : Function0<PurchaseIdDtoDeserializer> {
    override operator fun invoke(): PurchaseIdDtoDeserializer = PurchaseIdDtoDeserializer()

    companion object {
        val instance = ProductDataFactory()
    }
}
