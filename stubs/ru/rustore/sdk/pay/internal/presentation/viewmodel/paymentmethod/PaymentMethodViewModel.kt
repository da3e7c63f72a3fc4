// Stand-in for the pay SDK's payment method view model (internal.presentation.viewmodel.paymentmethod): loads the
// payment methods of the purchase being paid (PaymentMethodLoadFunction) into its state. Billing answers unpaid: no
// purchase is active, so nothing loads, and the card source lists no saved cards.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod

import ru.rustore.sdk.pay.internal.di.DependencyContainer
import ru.rustore.sdk.pay.internal.di.PayComponent
import ru.rustore.sdk.pay.internal.payment.method.card.domain.CardPaymentMethodUseCase
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethod
import ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.PaymentMethodLoadFunction
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchase
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.reactive.core.Cancellable

sealed class PaymentMethodState {
    object LoadPaymentState : PaymentMethodState()
    class Content(val methods: List<PaymentMethod>) : PaymentMethodState()
    class Error(val error: Throwable) : PaymentMethodState()
}

class PaymentMethodStateStore {
    @Volatile
    var state: PaymentMethodState = PaymentMethodState.LoadPaymentState
        private set

    fun dispatch(state: PaymentMethodState) {
        this.state = state
    }
}

class PaymentMethodDependencies {
    val activePurchaseRepository = ActivePurchaseRepository()
    val cardPaymentMethodUseCase = CardPaymentMethodUseCase()
}

class PaymentMethodViewModel @JvmOverloads constructor(val purchaseId: PurchaseId? = null) {
    val di = PaymentMethodDependencies()
    val component: PayComponent
        get() = DependencyContainer.instance ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
            "To get an instance of the RuStorePayClient, you must first initialize it"
        )
    val stateStore = PaymentMethodStateStore()
    val subscriptions = mutableListOf<Cancellable>()

    /** Loads the payment methods again (the retry button). */
    fun reload() = PaymentMethodLoadFunction(this).invoke()

    fun applyTask(activePurchase: ActivePurchase, methods: List<PaymentMethod>) =
        stateStore.dispatch(PaymentMethodState.Content(methods))

    fun onLoadFailed(activePurchase: ActivePurchase, error: Throwable) =
        stateStore.dispatch(PaymentMethodState.Error(error))
}
