// Stand-in for the pay SDK's payment type interactor (internal.payment.type.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.type.domain

class PaymentTypeInteractor(
    val paymentTypeRepository: Any?,
)
