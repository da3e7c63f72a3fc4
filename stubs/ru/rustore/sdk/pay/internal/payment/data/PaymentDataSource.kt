// Stand-in for the pay SDK's payment data source (internal.payment.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.data

class PaymentDataSource(
    val paymentSource: Any?,
    val paymentExtrasSource: Any?,
) : PaymentLocalDataSource
