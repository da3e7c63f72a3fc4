// Stand-in for the pay SDK's payment methods (internal.payment.method.domain): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.payment.method.domain;

/** A payment method offered for a purchase; a is its id. None is ever offered here (no saved cards). */
public abstract class a {
    public final String a;

    protected a(String id) {
        this.a = id;
    }

    /** A new card. */
    public static final class a_2 extends a {
        public a_2(String id) {
            super(id);
        }
    }

    /** A saved card. */
    public static final class b extends a {
        public b(String id) {
            super(id);
        }
    }

    /** SberPay. */
    public static final class c extends a {
        public c(String id) {
            super(id);
        }
    }

    /** SBP (the faster payments system). */
    public static final class d extends a {
        public d(String id) {
            super(id);
        }
    }
}
