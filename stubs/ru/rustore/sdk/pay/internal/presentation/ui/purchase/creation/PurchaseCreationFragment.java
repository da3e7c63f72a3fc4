// Stand-in for the pay SDK's purchase creation screen (internal.presentation.ui.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel;

/** The purchase creation screen; W is its view model, i0 the arrow of its details panel. */
public final class PurchaseCreationFragment extends Fragment {
    public final Lazy<PurchaseCreationViewModel> W = LazyKt.lazy(PurchaseCreationViewModel::new);
    public View i0;
}
