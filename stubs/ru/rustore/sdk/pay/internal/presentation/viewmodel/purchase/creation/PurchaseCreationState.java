// Stand-in for the pay SDK's purchase creation states (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import ru.rustore.sdk.pay.internal.presentation.model.c;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase;

/** The states of the purchase creation screen. The static a(...) copy a state, mask bits keeping fields. */
public abstract class PurchaseCreationState {
    public static final class LoadingState extends PurchaseCreationState {
        public static final LoadingState a = new LoadingState();
    }

    public static final class ApplicationPurchaseState extends PurchaseCreationState {
        public final Object a;
        public final ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c b;
        public final c c;
        public final boolean d;
        public final ApplicationPurchase e;

        public ApplicationPurchaseState(Object a, ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c selection, c details, boolean signInRequired, ApplicationPurchase purchase) {
            this.a = a;
            this.b = selection;
            this.c = details;
            this.d = signInRequired;
            this.e = purchase;
        }

        public static ApplicationPurchaseState a(ApplicationPurchaseState s, Object a, ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c selection, c details, Object unused, int mask) {
            return new ApplicationPurchaseState((mask & 1) != 0 ? s.a : a, (mask & 2) != 0 ? s.b : selection, (mask & 4) != 0 ? s.c : details, s.d, s.e);
        }
    }

    public static final class ProductPurchaseState extends PurchaseCreationState {
        public final Object a;
        public final ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c b;
        public final c c;
        public final boolean d;
        public final ProductPurchase e;

        public ProductPurchaseState(Object a, ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c selection, c details, boolean signInRequired, ProductPurchase purchase) {
            this.a = a;
            this.b = selection;
            this.c = details;
            this.d = signInRequired;
            this.e = purchase;
        }

        public static ProductPurchaseState a(ProductPurchaseState s, Object a, ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c selection, c details, Object unused, int mask) {
            return new ProductPurchaseState((mask & 1) != 0 ? s.a : a, (mask & 2) != 0 ? s.b : selection, (mask & 4) != 0 ? s.c : details, s.d, s.e);
        }
    }

    public static final class SubscriptionPurchaseState extends PurchaseCreationState {
        public final ProductPurchase b;
        public final boolean g;

        public SubscriptionPurchaseState(ProductPurchase purchase, boolean expanded) {
            this.b = purchase;
            this.g = expanded;
        }

        public static SubscriptionPurchaseState a(SubscriptionPurchaseState s, Object a, Object b, boolean expanded, int mask) {
            return new SubscriptionPurchaseState(s.b, (mask & 64) != 0 ? s.g : expanded);
        }
    }
}
