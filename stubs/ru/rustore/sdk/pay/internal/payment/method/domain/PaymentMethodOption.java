// Stand-in for the pay SDK's payment methods (internal.payment.method.domain): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.payment.method.domain;

/** A payment method offered for a purchase; id is its id. None is ever offered here (no saved cards). */
public abstract class PaymentMethodOption {
    public final String id;

    protected PaymentMethodOption(String id) {
        this.id = id;
    }

    /** A new card. */
    public static final class NewCard extends PaymentMethodOption {
        public NewCard(String id) {
            super(id);
        }
    }

    /** A saved card. */
    public static final class SavedCard extends PaymentMethodOption {
        public SavedCard(String id) {
            super(id);
        }
    }

    /** SberPay. */
    public static final class SberPay extends PaymentMethodOption {
        public SberPay(String id) {
            super(id);
        }
    }

    /** SBP (the faster payments system). */
    public static final class Sbp extends PaymentMethodOption {
        public Sbp(String id) {
            super(id);
        }
    }
}
