package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethodOption;

public final class SberPayClickListener implements View.OnClickListener {

    public final SberPayViewHolder holder;
    public final PaymentMethodOption.SberPay method;

    /**
     * Binds one payment method to the holder's click listener.
     */
    public SberPayClickListener(SberPayViewHolder holder, PaymentMethodOption.SberPay method) {
        this.holder = holder;
        this.method = method;
    }
    
    @Override
    public final void onClick(View view) {
        // Clicks pass the bound method to the click listener. The clicked view is not used.
        this.holder.getClickListener().invoke(this.method);
    }
}
