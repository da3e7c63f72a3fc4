// Stand-in for the pay SDK's get purchase result use case (internal.purchase.result.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.result.domain

class GetPurchaseResultUseCase(
    val purchaseResultRepository: Any?,
) : ObservePurchaseResultUseCase
