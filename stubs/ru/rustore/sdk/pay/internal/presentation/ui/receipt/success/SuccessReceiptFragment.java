// Stand-in for the pay SDK's success receipt screen of the payment sheet: the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.receipt.success;

import androidx.fragment.app.Fragment;

/** The success receipt screen: its view model, made when first asked for. */
public final class SuccessReceiptFragment extends Fragment {
    public kotlin.Lazy<Object> viewModel;
}
