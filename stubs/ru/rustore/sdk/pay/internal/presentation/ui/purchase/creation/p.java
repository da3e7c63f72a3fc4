// Stand-in for the pay SDK's saved card row (internal.presentation.ui.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A saved card row of the pay sheet; l is called with the payment method clicked. */
public final class p {
    public final Function1<Object, Unit> l;

    public p(Function1<Object, Unit> onClick) {
        this.l = onClick;
    }
}
