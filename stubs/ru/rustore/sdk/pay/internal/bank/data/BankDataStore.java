// Stand-in for the pay SDK's the bank list store over its API (internal.bank.data); the billing backend is not rebuilt, so the list never loads.
package ru.rustore.sdk.pay.internal.bank.data;

public final class BankDataStore {
    public final BankApi api;

    public BankDataStore(BankApi api) {
        this.api = api;
    }
}
