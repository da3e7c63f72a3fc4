// Stand-in for the pay SDK's bank screen state source (internal.bank.domain): the holder the bank view model loads the
// bank list through.
package ru.rustore.sdk.pay.internal.bank.domain;

import ru.rustore.sdk.pay.internal.bank.data.BankDataHolder;

public final class BankState {
    public final BankDataHolder dataHolder;

    public BankState(BankDataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }
}
