// Stand-in for the pay SDK's payment method selection (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethodOption;

/** The payment method selection of the purchase creation screen. */
public abstract class PaymentMethodSelection {
    /** A method is chosen and may be paid with. */
    public static final class Chosen extends PaymentMethodSelection {
        public final PaymentMethodOption method;

        public Chosen(PaymentMethodOption method) {
            this.method = method;
        }
    }

    /** No method is chosen yet. */
    public static final class NotChosen extends PaymentMethodSelection {
        public static final NotChosen INSTANCE = new NotChosen();
    }

    /** Paying with the chosen method has started. */
    public static final class Paying extends PaymentMethodSelection {
        public final PaymentMethodOption method;

        public Paying(PaymentMethodOption method) {
            this.method = method;
        }
    }
}
