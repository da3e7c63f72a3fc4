package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

public final class a
        implements
        View.OnClickListener {
    public final b b;
    public final ru.rustore.sdk.pay.internal.payment.method.domain.a.a_2 c;

    public a(b presenter, ru.rustore.sdk.pay.internal.payment.method.domain.a.a_2 paymentMethod) {
        this.b = presenter;
        this.c = paymentMethod;
    }

    @Override
    public final void onClick(View view) {
        b.l.invoke(c);
    }
}
