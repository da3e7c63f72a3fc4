package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

public final class q implements View.OnClickListener {

    public final r b;
    public final ru.rustore.sdk.pay.internal.payment.method.domain.a.c c;

    /**
     * Binds one payment method to the holder's callback l.
     */
    public q(r holder, ru.rustore.sdk.pay.internal.payment.method.domain.a.c method) {
        this.b = holder;
        this.c = method;
    }
    
    @Override
    public final void onClick(View view) {
        // Clicks pass the bound method to l. The clicked view is not used.
        this.b.l.invoke(this.c);
    }
}
