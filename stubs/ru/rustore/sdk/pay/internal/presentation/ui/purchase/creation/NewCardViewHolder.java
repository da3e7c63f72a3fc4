// Stand-in for the pay SDK's new card row (internal.presentation.ui.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The new card row of the pay sheet; clickListener is called with the payment method clicked. */
public final class NewCardViewHolder {
    public final Function1<Object, Unit> clickListener;

    public NewCardViewHolder(Function1<Object, Unit> onClick) {
        this.clickListener = onClick;
    }
}
