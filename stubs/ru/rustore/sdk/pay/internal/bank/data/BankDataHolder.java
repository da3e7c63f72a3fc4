// Stand-in for the pay SDK's the holder of the bank list store (internal.bank.data); the billing backend is not rebuilt, so the list never loads.
package ru.rustore.sdk.pay.internal.bank.data;

public final class BankDataHolder {
    public final BankDataStore dataStore;

    public BankDataHolder(BankDataStore dataStore) {
        this.dataStore = dataStore;
    }
}
