// Stand-in for the pay SDK's get payment extras use case (internal.payment.extras.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.extras.domain

class GetPaymentExtrasUseCase(
    val paymentExtrasRepository: Any?,
    val couponRepository: Any?,
    val paymentMethodRepository: Any?,
    val paymentMethodCache: Any?,
    val bankRepository: Any?,
)
