/*
 * Builds a PaymentTypeRepository around its own new PaymentTypeMapper, so calls share no mapper.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.type.data.PaymentTypeMapper
import ru.rustore.sdk.pay.internal.payment.type.data.PaymentTypeRepository

internal object PaymentTypeDataFactory : Function0<Any> {
    override fun invoke(): Any = PaymentTypeRepository(PaymentTypeMapper())
}
