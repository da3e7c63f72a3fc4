// Stand-in for the pay SDK's bank app model (internal.bank.domain): the SBP bank list comes from
// the billing backend, which is not rebuilt, so no bank app is ever listed.
package ru.rustore.sdk.pay.internal.bank.domain;

/** A bank app that can pay an SBP invoice. */
public final class BankApp {
    public final String name;
    public final String packageName;

    public BankApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
