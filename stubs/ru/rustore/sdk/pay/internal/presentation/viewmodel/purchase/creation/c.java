// Stand-in for the pay SDK's payment method selection (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import ru.rustore.sdk.pay.internal.payment.method.domain.a;

/** The payment method selection of the purchase creation screen. */
public abstract class c {
    /** A method is chosen and may be paid with. */
    public static final class d extends c {
        public final a a;

        public d(a method) {
            this.a = method;
        }
    }

    /** No method is chosen yet. */
    public static final class b extends c {
        public static final b a = new b();
    }

    /** Paying with the chosen method has started. */
    public static final class c_2 extends c {
        public final a a;

        public c_2(a method) {
            this.a = method;
        }
    }
}
