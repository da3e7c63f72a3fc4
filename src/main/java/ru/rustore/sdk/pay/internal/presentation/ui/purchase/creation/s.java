package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

public final class s implements View.OnClickListener {

    public final t b;
    public final ru.rustore.sdk.pay.internal.payment.method.domain.a.d c;

    /**
     * Binds one item to the holder's callback l.
     */
    public s(t holder, ru.rustore.sdk.pay.internal.payment.method.domain.a.d item) {
        this.b = holder;
        this.c = item;
    }
    
    @Override
    public final void onClick(View view) {

        // Clicks pass the bound item to l. The clicked view is not used.
        this.b.l.invoke(this.c);
    }
}
