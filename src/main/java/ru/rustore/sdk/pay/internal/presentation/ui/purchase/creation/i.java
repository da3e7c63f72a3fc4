package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

public final class i
        implements
        View.OnClickListener {
    public final n b;

    public i(n fragment) {
        this.b = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.e) b.W.getValue()).k();
    }
}
