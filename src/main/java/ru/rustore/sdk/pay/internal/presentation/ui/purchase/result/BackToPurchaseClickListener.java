package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result;

import android.view.View;

import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker;
import ru.rustore.sdk.pay.internal.presentation.analytics.o;
import ru.rustore.sdk.pay.internal.presentation.analytics.p;
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.PurchaseCreationFragment;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResult;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResultViewModel;
import ru.rustore.sdk.pay.model.ProductType;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Kind 0 expects the result fragment. Any other kind expects Main_Activity and only shows a
 * toast.
 */
public final class BackToPurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackToPurchaseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:

                PurchaseResultFragment resultFragment = (PurchaseResultFragment) target;
                PurchaseResultViewModel viewModel = resultFragment.viewModel.getValue();

                PurchaseResult resultApp = viewModel.f_3.value;

                // An application success is always tracked as APPLICATION. A product failure is
                // tracked with the product's type. Any other state sends no event but still
                // navigates.
                if (resultApp instanceof PurchaseResult.ApplicationPurchaseSuccess) {
                    PaymentAnalyticsTracker tracker = viewModel.c();
                    p type = p.APPLICATION;
                    ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase result = ((PurchaseResult.ApplicationPurchaseSuccess) resultApp).getApplicationPurchase();
                    tracker.d(type, result.invoiceId, result.purchaseId);
                } else if (resultApp instanceof PurchaseResult.ProductPurchaseFailure) {
                    ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase product = ((ru.rustore.sdk.pay.internal.purchase.product.domain.c) viewModel.d_3.K1.getValue()).a();

                    PaymentAnalyticsTracker tracker = viewModel.c();
                    // If there is no product or it has no type, a null analytics type is passed to
                    // the tracker.
                    ProductType type = product != null ? product.productType : null;
                    p analyticsType = type != null ? o.d(type) : null;

                    ru.rustore.sdk.pay.internal.purchase.result.domain.ResultDomain.Product.ProductFailureResult failureResult = ((PurchaseResult.ProductPurchaseFailure) resultApp).getFailureResult();
                    tracker.d(analyticsType, failureResult.getInvoiceId(), failureResult.getPurchaseId());

                }

                ((ru.rustore.sdk.pay.internal.purchase.active.data.c) viewModel.d_3.B2.getValue()).a = ru.rustore.sdk.pay.internal.purchase.active.domain.b.c.a;

                // navigate to the next Fragment
                ru.rustore.sdk.pay.internal.presentation.navigation.b navigator = ((ru.rustore.sdk.pay.internal.presentation.navigation.router.f) viewModel.d_3.F1.getValue()).a;
                // Runs for every result state, after tracking and after the active purchase state
                // is reset. The same new PurchaseCreationFragment instance is passed as the target and inside the d(0,
                // ...) wrapper.
                PurchaseCreationFragment creationFragment = new PurchaseCreationFragment();
                navigator.a(creationFragment, new ru.rustore.sdk.pay.internal.presentation.navigation.d(0, creationFragment));

                break;
            default:
                Main_Activity smapclick;

                smapclick = (Main_Activity) target;

                smapclick.showToast(smapclick.getResources().getString(R.string.toast_distance_for_marker));
                break;
        }
    }
}
