/*
 * Holds the context, the payment service connector and the payment info store; serviceBinder and
 * responseMapper return the connector and the store.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context

internal class AuthorizedSessionFactory(
    val context: Context,
    val connector: PaymentServiceConnector,
    val paymentInfoStore: PaymentInfoStore,
) {
    val serviceBinder get() = connector
    val responseMapper get() = paymentInfoStore
}
