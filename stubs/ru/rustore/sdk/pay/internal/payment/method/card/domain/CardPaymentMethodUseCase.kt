// Stand-in for the pay SDK's card payment method use case (internal.payment.method.card.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.method.card.domain

class CardPaymentMethodUseCase(
    val paymentRepository: Any?,
    val cardPaymentRepository: Any?,
    val cardRepository: Any?,
    val activePurchaseStorage: Any?,
)
