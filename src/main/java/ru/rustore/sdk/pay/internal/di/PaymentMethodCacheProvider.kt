/*
 * Supplies a new PaymentMethodCache on every invoke, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodCache

object PaymentMethodCacheProvider : () -> Any? {
    override fun invoke(): Any? = PaymentMethodCache()
}
