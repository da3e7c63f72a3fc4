// Stand-in for the pay SDK's pay sber pay use case (internal.payment.method.sberpay.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.method.sberpay.domain

class PaySberPayUseCase(
    val paymentRepository: Any?,
    val paymentUrlRepository: Any?,
    val activePurchaseLocalDataSource: Any?,
)
