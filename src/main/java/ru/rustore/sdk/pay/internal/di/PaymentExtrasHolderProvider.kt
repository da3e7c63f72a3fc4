/*
 * Indexes 0 and 1 cast source to PayComponent and build the payment-extras repository or the
 * payment-type selector. Any other index treats source as a Ref.ObjectRef whose element may hold a
 * Cancellable.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.extras.data.PaymentExtrasRepository
import ru.rustore.sdk.pay.internal.payment.type.domain.PaymentTypeSelector
import ru.rustore.sdk.reactive.core.Cancellable

class PaymentExtrasHolderProvider(
    val index: Int,
    val source: Any,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> PaymentExtrasRepository(
        (source as PayComponent).paymentExtrasDataSource.value,
        (source as PayComponent).paymentExtrasMapper.value
    )
            1 -> PaymentTypeSelector(
        (source as PayComponent).paymentTypeRepository.value
    )
            else -> {
                // A null element means nothing is pending, so cancel is skipped; Unit is returned
                // either way.
                val cancellable = (source as kotlin.jvm.internal.Ref.ObjectRef<*>).element as Cancellable?
                cancellable?.cancel()
                Unit
            }
        }
    }
}
