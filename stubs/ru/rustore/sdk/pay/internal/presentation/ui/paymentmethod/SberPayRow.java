// Stand-in for the pay SDK's SberPay row (internal.presentation.ui.paymentmethod): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A SberPay row of the pay sheet; onClick is called with the payment method clicked. */
public final class SberPayRow {
    public final Function1<Object, Unit> onClick;

    public SberPayRow(Function1<Object, Unit> onClick) {
        this.onClick = onClick;
    }
}
