/*
 * Returns a new PaymentRemoteDataSource on each invoke, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.data.PaymentRemoteDataSource

object PaymentDataFactory: () -> PaymentRemoteDataSource {
    override fun invoke(): PaymentRemoteDataSource = PaymentRemoteDataSource()
}
