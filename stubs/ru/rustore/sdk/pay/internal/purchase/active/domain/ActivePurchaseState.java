// Stand-in for the pay SDK's active purchase state (internal.purchase.active.domain): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.purchase.active.domain;

/** The state of the purchase in progress. */
public abstract class ActivePurchaseState {
    /** No purchase is in progress. */
    public static final class NoPurchase extends ActivePurchaseState {
        public static final NoPurchase INSTANCE = new NoPurchase();
    }
}
