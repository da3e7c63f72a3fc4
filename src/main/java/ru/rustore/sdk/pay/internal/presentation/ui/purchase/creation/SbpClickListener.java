package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethodOption;

public final class SbpClickListener implements View.OnClickListener {

    public final SbpViewHolder holder;
    public final PaymentMethodOption.Sbp item;

    /**
     * Binds one item to the holder's click listener.
     */
    public SbpClickListener(SbpViewHolder holder, PaymentMethodOption.Sbp item) {
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(View view) {

        // Clicks pass the bound item to the click listener. The clicked view is not used.
        this.holder.getClickListener().invoke(this.item);
    }
}
