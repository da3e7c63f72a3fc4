// Stand-in for the pay SDK's payment method view model (internal.presentation.viewmodel.paymentmethod): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod;

/** The payment method screen's view model. */
public final class PaymentMethodViewModel {
    public boolean closed;
    public final ru.rustore.sdk.pay.internal.di.PayComponent component = ru.rustore.sdk.pay.internal.di.DependencyContainer.instance;

    /** Closes the payment method screen. */
    public final void d() {
        closed = true;
    }
}
