// Stand-in for the pay SDK's card view model (internal.presentation.viewmodel.card): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.card

class CardViewModel(
    val cardPaymentRepository: Any?,
    val cardRepository: Any?,
    val activePurchaseUseCase: Any?,
    val applicationPurchaseUseCase: Any?,
    val productPurchaseUseCase: Any?,
    val purchaseUseCase: Any?,
    val payRouter: Any?,
    val paymentAnalyticsEvents: Any?,
    val screenAnalyticsEvents: Any?,
)
