// Stand-in for the pay SDK's purchase result screen (internal.presentation.ui.purchase.result): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResultViewModel;

/** The purchase result screen with its view model. */
public final class PurchaseResultFragment extends Fragment {
    public final Lazy<PurchaseResultViewModel> viewModel = LazyKt.lazy(PurchaseResultViewModel::new);
}
