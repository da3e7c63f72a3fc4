/*
 * Index 0 builds the payment-extras mapper from the container's coupon and payment-method-data
 * mappers. Any other index builds the active-purchase interactor over the active-purchase
 * repository.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.extras.data.PaymentExtrasMapper
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseInteractor

class ExtrasAndActiveProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> PaymentExtrasMapper(
        container.couponMapper.value,
        container.paymentMethodDataMapper.value
    )
            else -> ActivePurchaseInteractor(
        container.activePurchaseRepository.value
    )
        }
    }
}
