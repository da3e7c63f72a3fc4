/*
 * Index 0 builds the purchase remote data source over the container's connection client, and any
 * other index builds the card repository over the card payment data source.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.card.data.CardRepository
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRemoteDataSource

class PurchaseRepositoryProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> PurchaseRemoteDataSource(
        PayComponent.getConnectionClient(container)
    )
            else -> CardRepository(
        container.cardPaymentDataSource.value
    )
        }
    }
}
