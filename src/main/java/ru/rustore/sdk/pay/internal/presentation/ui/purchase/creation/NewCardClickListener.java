/*
 * Forwards a click on a new-card row to the holder's clickListener, passing the NewCard option
 * bound at construction and ignoring the clicked view.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethodOption;

public final class NewCardClickListener
        implements
        View.OnClickListener {
    public final NewCardViewHolder holder;
    public final PaymentMethodOption.NewCard paymentMethod;

    public NewCardClickListener(NewCardViewHolder holder, PaymentMethodOption.NewCard paymentMethod) {
        this.holder = holder;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final void onClick(View view) {
        // The holder's clickListener is read when the click happens, not when this listener is
        // built.
        holder.clickListener.invoke(paymentMethod);
    }
}
