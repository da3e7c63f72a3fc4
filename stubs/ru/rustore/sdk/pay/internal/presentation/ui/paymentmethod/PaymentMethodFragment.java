// Stand-in for the pay SDK's payment method screen (internal.presentation.ui.paymentmethod): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.PaymentMethodViewModel;

/** The payment method screen with its view model. */
public final class PaymentMethodFragment extends Fragment {
    public final Lazy<PaymentMethodViewModel> viewModel = LazyKt.lazy(PaymentMethodViewModel::new);
}
