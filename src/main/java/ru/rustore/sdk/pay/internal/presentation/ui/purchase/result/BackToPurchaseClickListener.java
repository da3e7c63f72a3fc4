/*
 * Kind 0 handles the return from the purchase result sheet to a new purchase. It logs a
 * sheet-shown analytics event chosen by the current result state and clears the active purchase
 * store. It then shows a fresh creation fragment through the pay component's sheet navigator. Any
 * other kind only shows a distance toast on Main_Activity.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result;

import android.view.View;

import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductTypeMapper;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType;
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.PurchaseCreationFragment;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResult;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResultViewModel;
import ru.rustore.sdk.pay.model.ProductType;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import ru.rustore.sdk.pay.internal.presentation.navigation.PurchaseScreenTransition;
import ru.rustore.sdk.pay.internal.presentation.navigation.SheetNavigator;
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseState;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase;
import ru.rustore.sdk.pay.internal.purchase.result.domain.ResultDomain;

/**
 * Kind 0 expects the result fragment. Any other kind expects Main_Activity and only shows a
 * toast.
 */
public final class BackToPurchaseClickListener implements View.OnClickListener {
    /**
     * 0 selects the result-sheet branch; any other value selects the toast branch.
     */
    public final int kind;
    /**
     * Must be a PurchaseResultFragment for kind 0 and a Main_Activity otherwise, or the cast in
     * onClick throws.
     */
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

                // The state is read once, and both analytics branches use this snapshot.
                PurchaseResult resultApp = viewModel.state.value;

                // An application success is always tracked as APPLICATION. A product failure is
                // tracked with the product's type. Any other state sends no event but still
                // navigates.
                if (resultApp instanceof PurchaseResult.ApplicationPurchaseSuccess) {
                    PaymentAnalyticsTracker tracker = viewModel.getAnalytics();
                    PaySheetProductType type = PaySheetProductType.APPLICATION;
                    ApplicationPurchase result = ((PurchaseResult.ApplicationPurchaseSuccess) resultApp).getApplicationPurchase();
                    // The invoice and purchase ids come from the application purchase carried by
                    // the success state.
                    tracker.logSheetShown(type, result.invoiceId, result.purchaseId);
                } else if (resultApp instanceof PurchaseResult.ProductPurchaseFailure) {
                    // The stored product purchase can be null, and the next two lines carry that
                    // null forward.
                    ProductPurchase product = viewModel.payComponent.productPurchaseStore.getValue().getPurchase();

                    PaymentAnalyticsTracker tracker = viewModel.getAnalytics();
                    ProductType type = product != null ? product.productType : null;
                    // With no stored product, or a product with no type, the event is logged with
                    // a null analytics type and the failure's ids.
                    PaySheetProductType analyticsType = type != null ? PaySheetProductTypeMapper.map(type) : null;

                    ResultDomain.Product.ProductFailureResult failureResult = ((PurchaseResult.ProductPurchaseFailure) resultApp).getFailureResult();
                    // The ids come from the failure result, not from the stored product.
                    tracker.logSheetShown(analyticsType, failureResult.getInvoiceId(), failureResult.getPurchaseId());

                }

                // The store is reset before navigation, so it no longer holds the finished
                // purchase when the creation screen is shown.
                viewModel.payComponent.activePurchaseStore.getValue().state = ActivePurchaseState.NoPurchase.INSTANCE;

                // navigate to the next Fragment
                SheetNavigator navigator = viewModel.payComponent.router.getValue().navigator;
                // Runs for every result state, after tracking and after the active purchase state
                // is reset. The same new PurchaseCreationFragment instance is passed as the target and inside the d(0,
                // ...) wrapper.
                PurchaseCreationFragment creationFragment = new PurchaseCreationFragment();
                navigator.show(creationFragment, new PurchaseScreenTransition(0, creationFragment));

                break;
            default:
                Main_Activity smapclick;

                smapclick = (Main_Activity) target;

                // Only a toast from a string resource is shown; no state on the activity changes.
                smapclick.showToast(smapclick.getResources().getString(R.string.toast_distance_for_marker));
                break;
        }
    }
}
