// Stand-in for the pay SDK's payment remote data source (internal.payment.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.data

class PaymentRemoteDataSource(
    val connectionClient: Any? = null,
    val deviceIdProvider: Any? = null,
)
