// Stand-in for the pay SDK's the bank list API over the connection client (internal.bank.data); the billing backend is not rebuilt, so the list never loads.
package ru.rustore.sdk.pay.internal.bank.data;

public final class BankApi {
    public final ru.rustore.sdk.pay.internal.network.connection.ConnectionClient client;

    public BankApi(ru.rustore.sdk.pay.internal.network.connection.ConnectionClient client) {
        this.client = client;
    }
}
