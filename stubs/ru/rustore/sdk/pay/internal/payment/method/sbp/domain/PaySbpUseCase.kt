// Stand-in for the pay SDK's pay sbp use case (internal.payment.method.sbp.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.method.sbp.domain

class PaySbpUseCase(
    val paymentRepository: Any?,
    val paymentUrlRepository: Any?,
    val activePurchaseLocalDataSource: Any?,
)
