/*
 * Starts loading card payment methods for a PaymentMethodViewModel's purchase, run as a
 * no-argument function. With no active purchase it returns at once and dispatches nothing.
 * Otherwise it puts the store into LoadPaymentState, runs the use case, and hands the result or
 * error back to the view model on the main dispatcher.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod

import ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.PaymentMethodState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.PaymentMethodViewModel
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.single.observeOn
import ru.rustore.sdk.reactive.single.subscribe

internal class PaymentMethodLoadFunction(private val receiver: PaymentMethodViewModel) : () -> Unit {

    override fun invoke() {
        val activePurchase = receiver.di.activePurchaseRepository.getActivePurchase()
        if (activePurchase == null) return

        val state = PaymentMethodState.LoadPaymentState
        receiver.stateStore.dispatch(state)

        // Both callbacks receive the active purchase read at invocation, not one looked up again
        // when the result arrives.
        val task = receiver.di.cardPaymentMethodUseCase.execute(receiver.purchaseId)
            .observeOn(Dispatchers.main)
            .subscribe(
                onSuccess = { result -> receiver.applyTask(activePurchase, result) },
                onError = { exception -> receiver.onLoadFailed(activePurchase, exception) },
            )

        // The subscription is kept with the view model's other subscriptions instead of being
        // dropped here.
        receiver.subscriptions.add(task)
    }
}
