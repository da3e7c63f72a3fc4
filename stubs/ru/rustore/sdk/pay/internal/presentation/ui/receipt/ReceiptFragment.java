// Stand-in for the pay SDK's receipt screen (internal.presentation.ui.receipt): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel;

/** The receipt screen with its view model and e-mail field. */
public final class ReceiptFragment extends Fragment {
    public final Lazy<ReceiptViewModel> viewModel = LazyKt.lazy(ReceiptViewModel::new);
    public AppCompatEditText emailField;
}
