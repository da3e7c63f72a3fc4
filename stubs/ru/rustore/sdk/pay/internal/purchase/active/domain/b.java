// Stand-in for the pay SDK's active purchase state (internal.purchase.active.domain): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.purchase.active.domain;

/** The state of the purchase in progress. */
public abstract class b {
    /** No purchase is in progress. */
    public static final class c extends b {
        public static final c a = new c();
    }
}
