// Stand-in for the pay SDK's purchase details model (internal.presentation.model): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.model;

/** The details panel of a purchase: expanded tells whether it is expanded. copy(...) copies it, mask bits keeping fields. */
public final class PurchaseDetails {
    public final Object a;
    public final Object b;
    public final Object c;
    public final boolean expanded;

    public PurchaseDetails(Object a, Object b, Object c, boolean expanded) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.expanded = expanded;
    }

    public static PurchaseDetails copy(PurchaseDetails s, Object b, Object c, boolean expanded, int mask) {
        return new PurchaseDetails(s.a, (mask & 2) != 0 ? s.b : b, (mask & 4) != 0 ? s.c : c, (mask & 8) != 0 ? s.expanded : expanded);
    }
}
