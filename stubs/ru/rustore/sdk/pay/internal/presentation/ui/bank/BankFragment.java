// Stand-in for the pay SDK's bank screen of the payment sheet: the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.bank;

import androidx.fragment.app.Fragment;

/** The bank screen: its view model, made when first asked for. */
public final class BankFragment extends Fragment {
    public kotlin.Lazy<Object> viewModel;
}
