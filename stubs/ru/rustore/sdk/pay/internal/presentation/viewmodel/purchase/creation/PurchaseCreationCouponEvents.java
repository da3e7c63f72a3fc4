// Stand-in for the pay SDK's purchase creation events (internal.presentation.viewmodel.purchase.creation), under the
// name the merged listeners write: the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

public final class PurchaseCreationCouponEvents {
    /** The applied coupon is to be dropped. */
    public static final class DropCoupon extends PurchaseCreationEvent {
        public static final DropCoupon INSTANCE = new DropCoupon();
    }
}
