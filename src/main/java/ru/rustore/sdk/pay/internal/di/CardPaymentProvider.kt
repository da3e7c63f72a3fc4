/*
 * Builds one of two payment objects from the shared PayComponent, chosen by index. Index 0 gives a
 * card-payment use case wired to the payment, card-data, card and active-purchase sources, and any
 * other index gives a product repository.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.card.domain.CardPaymentMethodUseCase
import ru.rustore.sdk.pay.internal.product.data.ProductRepository

class CardPaymentProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> CardPaymentMethodUseCase(
        container.paymentRepository.value,
        container.cardPaymentDataSource.value,
        container.cardRepository.value,
        container.activePurchaseLocalDataSource.value
    )
            else -> ProductRepository(container.productRemoteDataSource.value, container.productMapper.value)
        }
    }
}
