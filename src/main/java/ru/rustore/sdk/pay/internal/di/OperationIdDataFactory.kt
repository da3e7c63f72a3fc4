/*
 * Creates a PaymentOperationIdRepository around a new g instance on every invocation.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository

internal object OperationIdDataFactory : Function0<Any> {
    override fun invoke(): Any = PaymentOperationIdRepository(com.google.android.gms.maps.g())
}
