// Stand-in for the pay SDK's purchase details model (internal.presentation.model): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.model;

/** The details panel of a purchase: d tells whether it is expanded. a(...) copies it, mask bits keeping fields. */
public final class c {
    public final Object a;
    public final Object b;
    public final Object c;
    public final boolean d;

    public c(Object a, Object b, Object c, boolean expanded) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = expanded;
    }

    public static c a(c s, Object b, Object c, boolean expanded, int mask) {
        return new c(s.a, (mask & 2) != 0 ? s.b : b, (mask & 4) != 0 ? s.c : c, (mask & 8) != 0 ? s.d : expanded);
    }
}
