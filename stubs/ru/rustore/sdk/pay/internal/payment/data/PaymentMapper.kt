// Stand-in for the pay SDK's payment mapper (internal.payment.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.data

class PaymentMapper(
    val purchaseTypeMapper: Any?,
)
