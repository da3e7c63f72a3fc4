// Stand-in for the pay SDK's purchase creation events (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

/** One-off events of the purchase creation screen. */
public abstract class PurchaseCreationEvent {
    /** The chosen method needs the user to sign in first. */
    public static final class SignInRequiredEvent extends PurchaseCreationEvent {
        public static final SignInRequiredEvent INSTANCE = new SignInRequiredEvent();
    }

    /** A coupon cannot be chosen while a payment runs. */
    public static final class CouponSelectLockedEvent extends PurchaseCreationEvent {
        public static final CouponSelectLockedEvent INSTANCE = new CouponSelectLockedEvent();
    }

    /** The coupon cannot be dropped while a payment runs. */
    public static final class CouponUnselectLockedEvent extends PurchaseCreationEvent {
        public static final CouponUnselectLockedEvent INSTANCE = new CouponUnselectLockedEvent();
    }

    /** Dropping the coupon failed. */
    public static final class CouponUnselectErrorEvent extends PurchaseCreationEvent {
        public static final CouponUnselectErrorEvent INSTANCE = new CouponUnselectErrorEvent();
    }
}
