/*
 * Returns a new PaymentMethodCache on each call, with no arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodCache

internal object PaymentMethodDataFactory : Function0<Any> {
    override fun invoke(): Any = PaymentMethodCache()
}
