/*
 * For variant 0, builds a PurchaseRepository from the component's remote and local purchase
 * sources. Otherwise it wraps the component's InternalPayInteractor in the public PayInteractor.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.PayInteractor
import ru.rustore.sdk.pay.internal.InternalPayInteractor
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseLocalDataSource
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRemoteDataSource
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository

internal class PurchaseDataOrPayFactory(val component: PayComponent, val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        // The local source is read from the productPurchaseLocalSource property and cast to
        // PurchaseLocalDataSource, so that property must hold an object of that type.
        0 -> PurchaseRepository((component.purchaseRemoteDataSource.value as PurchaseRemoteDataSource), (component.productPurchaseLocalSource.value as PurchaseLocalDataSource))
        else -> PayInteractor((component.internalPayInteractor.value as InternalPayInteractor)) }


    }
