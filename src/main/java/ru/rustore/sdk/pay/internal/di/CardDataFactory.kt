/*
 * Returns a newly constructed CardPaymentDataSource every time it is invoked.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.method.card.data.CardPaymentDataSource

internal object CardDataFactory : Function0<Any> {
    override fun invoke(): Any = CardPaymentDataSource()
}
