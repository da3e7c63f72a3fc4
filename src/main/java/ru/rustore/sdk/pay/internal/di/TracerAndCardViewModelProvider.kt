/*
 * Index 0 creates a Tracer client over the container's context. Any other index builds the card
 * view model from nine container values covering card data, purchase use cases, routing and
 * analytics.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.viewmodel.card.CardViewModel

class TracerAndCardViewModelProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> ru.ok.tracer.lite.TracerClient(container.context)
            else -> CardViewModel(
        container.cardPaymentDataSource.value,
        container.cardRepository.value,
        container.activePurchaseUseCase.value,
        container.applicationPurchaseUseCase.value,
        container.productPurchaseUseCase.value,
        container.getPurchasesUseCase.value,
        container.payRouter.value,
        container.paymentAnalytics.value,
        container.screenAnalyticsDependencies.value
    )
        }
    }
}
