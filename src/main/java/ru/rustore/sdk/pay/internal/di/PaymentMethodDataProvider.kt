/*
 * Supplies a new PaymentMethodDataMapper on every invoke, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodDataMapper

object PaymentMethodDataProvider : () -> Any? {
    override fun invoke(): Any? = PaymentMethodDataMapper()
}
