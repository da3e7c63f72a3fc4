// Stand-in for the pay SDK's payment extras repository (internal.payment.extras.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.extras.data

class PaymentExtrasRepository(
    val paymentExtrasDataSource: Any?,
    val paymentExtrasMapper: Any?,
)
