// Stand-in for the pay SDK's payment repository (internal.payment.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.data

class PaymentRepository(
    val paymentLocalDataSource: Any?,
    val paymentRemoteDataSource: Any?,
)
