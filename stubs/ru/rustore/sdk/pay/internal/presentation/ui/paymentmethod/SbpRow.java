// Stand-in for the pay SDK's SBP row (internal.presentation.ui.paymentmethod): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A SBP row of the pay sheet; onClick is called with the payment method clicked. */
public final class SbpRow {
    public final Function1<Object, Unit> onClick;

    public SbpRow(Function1<Object, Unit> onClick) {
        this.onClick = onClick;
    }
}
