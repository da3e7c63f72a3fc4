// Stand-in for the pay SDK's view state of this screen (internal.presentation.viewmodel): the pay sheet is never opened (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.bank;

import java.util.List;

import ru.rustore.sdk.pay.internal.bank.domain.BankApp;

/** What the bank screen shows: nothing loaded yet, or the bank apps that can pay. */
public abstract class ViewState {
    private ViewState() {
    }

    public static final class Initial extends ViewState {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Content extends ViewState {
        public final List<BankApp> banks;

        public Content(List<BankApp> banks) {
            this.banks = banks;
        }
    }
}
