// Stand-in for the pay SDK's payment processor (internal): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal

class PaymentProcessor(
    val purchaseStorage: Any?,
    val purchaseRepositoryHolder: Any?,
    val sessionManagerHolder: Any?,
    val productPurchaseHolder: Any?,
    val productPurchaseSource: Any?,
    val activePurchaseUseCase: Any?,
    val purchaseResultUseCase: Any?,
    val paymentOperationIdUseCase: Any?,
    val userData: Any?,
    val deviceScoringRepository: Any?,
    val navigationStore: Any?,
    val analyticsStub: Any?,
)
