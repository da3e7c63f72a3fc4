// Stand-in for the pay SDK's active purchase store (internal.purchase.active.data): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.purchase.active.data;

import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseState;

/** Holds the state of the purchase in progress. */
public final class ActivePurchaseStore {
    public ActivePurchaseState state = ActivePurchaseState.NoPurchase.INSTANCE;
}
