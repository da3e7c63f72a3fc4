// Stand-in for the pay SDK's bank list row (internal.presentation.ui.bank): the pay sheet is not
// rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.bank;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.internal.bank.domain.BankApp;

/** A row of the bank list; onClick is called with the bank app clicked. */
public final class BankViewHolder {
    public final Function1<BankApp, Unit> onClick;

    public BankViewHolder(Function1<BankApp, Unit> onClick) {
        this.onClick = onClick;
    }
}
