// Stand-in for the pay SDK's component (internal.di): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import ru.rustore.sdk.pay.internal.payment.type.domain.PaymentTypeSelector;
import ru.rustore.sdk.pay.internal.presentation.navigation.b;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseUseCase;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.f;

/** The pay component as the result screen reads it: F1 its router, K1 the product purchase store, B2 the active purchase store. */
public final class a {
    public final Lazy<f> F1 = LazyKt.lazy(() -> new f(new b(null)));
    public final Lazy<ru.rustore.sdk.pay.internal.purchase.product.domain.c> K1 = LazyKt.lazy(ru.rustore.sdk.pay.internal.purchase.product.domain.c::new);
    public final Lazy<ru.rustore.sdk.pay.internal.purchase.active.data.c> B2 = LazyKt.lazy(ru.rustore.sdk.pay.internal.purchase.active.data.c::new);

    public final ProductPurchaseUseCase productPurchaseUseCase = new ProductPurchaseUseCase();
    public final PaymentTypeSelector paymentTypeSelector = new PaymentTypeSelector();

    /** The router of the sheet itself. */
    public final Router getBottomSheetRouter() {
        return new Router(F1.getValue().a);
    }
}
