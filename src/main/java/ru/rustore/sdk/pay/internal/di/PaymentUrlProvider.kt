/*
 * Index 0 builds the payment mapper over the container's purchase-type mapper, and any other index
 * builds the URL repository over the URL data source.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.data.PaymentMapper
import ru.rustore.sdk.pay.internal.url.data.UrlRepository

class PaymentUrlProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> PaymentMapper(
        container.purchaseTypeMapper.value
    )
            else -> UrlRepository(
        container.urlDataSource.value
    )
        }
    }
}
