/*
 * This does the same as CloseClickListener: each click fetches the fragment's view model at click
 * time and calls close on it, so the two listeners act alike.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

public final class DismissClickListener
        implements
        View.OnClickListener {
    public final PurchaseCreationFragment fragment;

    public DismissClickListener(PurchaseCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel) fragment.viewModel.getValue()).close();
    }
}
