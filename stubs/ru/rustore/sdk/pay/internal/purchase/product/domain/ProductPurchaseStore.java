// Stand-in for the pay SDK's product purchase store (internal.purchase.product.domain): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.purchase.product.domain;

/** Holds the product purchase being paid; none here. */
public final class ProductPurchaseStore {
    public ProductPurchase purchase;

    public final ProductPurchase getPurchase() {
        return purchase;
    }
}
