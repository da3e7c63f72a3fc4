/*
 * Supplies a new PaymentMethodResponseMapper each time it is invoked, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodResponseMapper

object PaymentMethodProvider : () -> Any? {
    override fun invoke(): Any? = PaymentMethodResponseMapper()
}
