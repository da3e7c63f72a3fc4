// Stand-in for the pay SDK's purchase creation states (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import java.util.Collections;
import java.util.List;

import ru.rustore.sdk.pay.internal.presentation.model.ApplicationForPurchase;
import ru.rustore.sdk.pay.internal.presentation.model.ProductForPurchase;
import ru.rustore.sdk.pay.internal.presentation.model.PurchaseModel;
import ru.rustore.sdk.pay.internal.presentation.model.SheetItem;
import ru.rustore.sdk.pay.internal.presentation.model.PurchaseDetails;
import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase;

/** The states of the purchase creation screen. The static copy(...) copies a state, mask bits keeping fields. */
public abstract class PurchaseCreationState {
    /** What the sheet shows; the view model fills none here, as no purchase is ever offered. */
    public final boolean isRequireAdditionalMailView() {
        return false;
    }

    public final boolean isRequireAdditionalPhoneView() {
        return false;
    }

    public final String getTitle() {
        return null;
    }

    public final PurchaseModel getPurchaseModel() {
        return new PurchaseModel("");
    }

    public final String getMaxAmount() {
        return null;
    }

    public final String getDiscount() {
        return null;
    }

    public static final class LoadingState extends PurchaseCreationState {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    public static final class ApplicationPurchaseState extends PurchaseCreationState {
        public final Object a;
        public final PaymentMethodSelection selection;
        public final PurchaseDetails details;
        public final boolean d;
        public final ApplicationPurchase purchase;

        public ApplicationPurchaseState(Object a, PaymentMethodSelection selection, PurchaseDetails details, boolean signInRequired, ApplicationPurchase purchase) {
            this.a = a;
            this.selection = selection;
            this.details = details;
            this.d = signInRequired;
            this.purchase = purchase;
        }

        public static ApplicationPurchaseState copy(ApplicationPurchaseState s, Object a, PaymentMethodSelection selection, PurchaseDetails details, Object unused, int mask) {
            return new ApplicationPurchaseState((mask & 1) != 0 ? s.a : a, (mask & 2) != 0 ? s.selection : selection, (mask & 4) != 0 ? s.details : details, s.d, s.purchase);
        }

        /** No coupon may be chosen or dropped once paying has started. */
        public final boolean isCouponOperationBlocked() {
            return selection instanceof PaymentMethodSelection.Paying;
        }

        public final ApplicationForPurchase getApplication() {
            return new ApplicationForPurchase(new SheetItem(new Title(""), new Url("")));
        }
    }

    public static final class ProductPurchaseState extends PurchaseCreationState {
        public final Object a;
        public final PaymentMethodSelection selection;
        public final PurchaseDetails details;
        public final boolean d;
        public final ProductPurchase purchase;

        public ProductPurchaseState(Object a, PaymentMethodSelection selection, PurchaseDetails details, boolean signInRequired, ProductPurchase purchase) {
            this.a = a;
            this.selection = selection;
            this.details = details;
            this.d = signInRequired;
            this.purchase = purchase;
        }

        public static ProductPurchaseState copy(ProductPurchaseState s, Object a, PaymentMethodSelection selection, PurchaseDetails details, Object unused, int mask) {
            return new ProductPurchaseState((mask & 1) != 0 ? s.a : a, (mask & 2) != 0 ? s.selection : selection, (mask & 4) != 0 ? s.details : details, s.d, s.purchase);
        }

        /** No coupon may be chosen or dropped once paying has started. */
        public final boolean isCouponOperationBlocked() {
            return selection instanceof PaymentMethodSelection.Paying;
        }

        public final ProductForPurchase getProductForPurchase() {
            return new ProductForPurchase(new SheetItem(new Title(""), new Url("")));
        }
    }

    public static final class SubscriptionPurchaseState extends PurchaseCreationState {
        public final ProductPurchase purchase;
        public final boolean expanded;

        public SubscriptionPurchaseState(ProductPurchase purchase, boolean expanded) {
            this.purchase = purchase;
            this.expanded = expanded;
        }

        public static SubscriptionPurchaseState copy(SubscriptionPurchaseState s, Object a, Object b, boolean expanded, int mask) {
            return new SubscriptionPurchaseState(s.purchase, (mask & 64) != 0 ? s.expanded : expanded);
        }

        public final boolean getExtraBlockView() {
            return false;
        }

        public final List<SubscriptionOffer> getOffers() {
            return Collections.emptyList();
        }

        public final ProductForPurchase getProductForPurchase() {
            return new ProductForPurchase(new SheetItem(new Title(""), new Url("")));
        }
    }
}
