// Stand-in for the pay SDK's bank app model (internal.bank.domain): the SBP bank list comes from
// the billing backend, which is not rebuilt, so no bank app is ever listed.
package ru.rustore.sdk.pay.internal.bank.domain;

/** A bank app that can pay an SBP invoice. */
public final class BankApp {
    public final String name;
    public final String packageName;
    /** What analytics report of the bank: its package. */
    public final Value valueHolder;

    public static final class Value {
        public final Object value;

        Value(Object value) {
            this.value = value;
        }
    }

    public BankApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
        this.valueHolder = new Value(packageName);
    }
}
