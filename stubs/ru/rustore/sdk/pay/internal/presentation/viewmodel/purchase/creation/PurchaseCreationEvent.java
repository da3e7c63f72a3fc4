// Stand-in for the pay SDK's purchase creation events (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

/** One-off events of the purchase creation screen. */
public abstract class PurchaseCreationEvent {
    /** The chosen method needs the user to sign in first. */
    public static final class c extends PurchaseCreationEvent {
        public static final c a = new c();
    }
}
