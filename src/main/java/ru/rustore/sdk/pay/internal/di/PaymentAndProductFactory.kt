/*
 * Builds a PaymentRepository for kind 0 and a ProductRepository for any other kind, each from
 * lazily held values of the owning PayComponent. The payment sources are cast, so a holder of the
 * wrong type throws ClassCastException; the product values are passed uncast.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.data.PaymentLocalDataSource
import ru.rustore.sdk.pay.internal.payment.data.PaymentRemoteDataSource
import ru.rustore.sdk.pay.internal.payment.data.PaymentRepository
import ru.rustore.sdk.pay.internal.product.data.ProductDataSource
import ru.rustore.sdk.pay.internal.product.data.ProductRepository

class PaymentAndProductFactory(private val owner: PayComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when(kind) {
        0 -> PaymentRepository(owner.paymentDataSource.value as PaymentLocalDataSource, owner.paymentRemoteDataSource.value as PaymentRemoteDataSource)
        else -> ProductRepository(owner.productRemoteDataSource.value, owner.productMapper.value)
    }
}
