package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

public final class i
        implements
        View.OnClickListener {
    public final PurchaseCreationFragment b;

    public i(PurchaseCreationFragment fragment) {
        this.b = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel) b.W.getValue()).k();
    }
}
