// Stand-in for the pay SDK's view state of this screen (internal.presentation.viewmodel): the pay sheet is never opened (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.externalpayment;

import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase;

/** The purchase that the external payment screen pays: an application or a product. */
public abstract class ViewState {
    private ViewState() {
    }

    public static final class Application extends ViewState {
        public final ApplicationPurchase purchase;

        public Application(ApplicationPurchase purchase) {
            this.purchase = purchase;
        }
    }

    public static final class Product extends ViewState {
        public final ProductPurchase purchase;

        public Product(ProductPurchase purchase) {
            this.purchase = purchase;
        }
    }
}
