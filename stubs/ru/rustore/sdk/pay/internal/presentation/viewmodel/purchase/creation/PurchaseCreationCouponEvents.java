// Stand-in for the pay SDK's purchase creation coupon events (internal.presentation.viewmodel.purchase.creation):
// the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

public final class PurchaseCreationCouponEvents {
    /** The applied coupon is to be dropped. */
    public static final class DropCoupon extends PurchaseCreationEvent {
        public static final DropCoupon INSTANCE = new DropCoupon();
    }
}
