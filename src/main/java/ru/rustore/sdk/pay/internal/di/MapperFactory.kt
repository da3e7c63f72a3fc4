/*
 * Returns a new PaymentMethodUiMapper each time, with no constructor arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.PaymentMethodUiMapper

internal object MapperFactory : Function0<Any> {
    override fun invoke(): Any = PaymentMethodUiMapper()
}
