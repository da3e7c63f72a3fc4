// Stand-in for the pay SDK's component (internal.di): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import ru.rustore.sdk.pay.internal.payment.type.domain.PaymentTypeSelector;
import ru.rustore.sdk.pay.internal.presentation.navigation.SheetNavigator;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseUseCase;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.SheetRouter;

/** The pay component as the result screen reads it: its router, the product purchase store and the active purchase store. */
public final class SheetComponent {
    public final Lazy<SheetRouter> router = LazyKt.lazy(() -> new SheetRouter(new SheetNavigator(null)));
    public final Lazy<ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseStore> productPurchaseStore = LazyKt.lazy(ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseStore::new);
    public final Lazy<ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseStore> activePurchaseStore = LazyKt.lazy(ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseStore::new);

    public final ProductPurchaseUseCase productPurchaseUseCase = new ProductPurchaseUseCase();
    public final PaymentTypeSelector paymentTypeSelector = new PaymentTypeSelector();

    /** The router of the sheet itself. */
    public final Router getBottomSheetRouter() {
        return new Router(router.getValue().navigator);
    }
}
