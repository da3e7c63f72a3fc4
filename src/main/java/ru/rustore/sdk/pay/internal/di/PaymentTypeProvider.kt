/*
 * Index 0 builds the payment-type interactor over the container's payment-type repository. Any
 * other index builds the anonymous session provider from B4(2) and the container's context.
 */
package ru.rustore.sdk.pay.internal.di

import com.google.android.gms.internal.measurement.B4
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionProvider
import ru.rustore.sdk.pay.internal.payment.type.domain.PaymentTypeInteractor

class PaymentTypeProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> PaymentTypeInteractor(
        container.paymentTypeRepository.value
    )
            else -> AnonymousSessionProvider(B4(2), container.context)
        }
    }
}
