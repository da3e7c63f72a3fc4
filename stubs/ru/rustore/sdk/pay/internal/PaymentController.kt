// Stand-in for the pay SDK's payment controller (internal): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal

class PaymentController(
    val setActivePurchaseUseCase: Any?,
    val observePurchaseResultUseCase: Any?,
    val clearPaymentOperationIdUseCase: Any?,
    val payActivityNavigator: Any?,
)
