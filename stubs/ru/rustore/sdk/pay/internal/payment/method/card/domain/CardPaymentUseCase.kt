// Stand-in for the pay SDK's card payment use case (internal.payment.method.card.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.method.card.domain

class CardPaymentUseCase(
    val paymentRepository: Any?,
    val cardRepository: Any?,
    val cardBindingRepository: Any?,
    val activePurchaseRepository: Any?,
)
