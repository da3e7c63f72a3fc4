/*
 * Handles two kinds of button click, chosen by kind. Kind 0 treats target as a
 * PurchaseCreationFragment. It reads the view model's current state, and when a payment method is
 * chosen it either emits a sign-in event or moves the state to Paying and calls startPayment with
 * a callback built from the same snapshot. Any other kind treats target as an Open_Image_Activity
 * and shows a one-item report dialog.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import ru.rustore.sdk.pay.model.InvoiceId;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.ReportDialogListener;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductTypeMapper;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.ApplicationPaymentStartedCallback;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.ProductPaymentStartedCallback;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase;

public final class PayButtonClickListener
        implements
        View.OnClickListener {
    /**
     * Kind 0 requires target to be a PurchaseCreationFragment, and any other value requires an
     * Open_Image_Activity; a mismatched target throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public PayButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only case 0 exists and it returns, so every other kind reaches the dialog code after the
        // switch.
        switch (kind) {
            case 0: {
                PurchaseCreationViewModel viewModel = ((PurchaseCreationFragment) target).viewModel.getValue();
                // The state is read once; a state that is neither purchase type, or a selection
                // that is not Chosen, makes the click do nothing.
                PurchaseCreationState state = viewModel.state.value;
                if (state instanceof PurchaseCreationState.ApplicationPurchaseState) {
                    PurchaseCreationState.ApplicationPurchaseState applicationState = (PurchaseCreationState.ApplicationPurchaseState) state;
                    PaymentMethodSelection selection = applicationState.selection;
                    if (selection instanceof PaymentMethodSelection.Chosen) {
                        // When d is true only SignInRequiredEvent is emitted, so the state is left
                        // as it was and no payment starts.
                        if (applicationState.d) {
                            viewModel.events.emit(PurchaseCreationEvent.SignInRequiredEvent.INSTANCE);
                        } else {
                            // Paying is emitted before startPayment, so observers see the new
                            // selection before the payment call runs.
                            viewModel.state.emit(PurchaseCreationState.ApplicationPurchaseState.copy(applicationState, null, new PaymentMethodSelection.Paying(((PaymentMethodSelection.Chosen) selection).method), null, null, 253));
                            ApplicationPurchase purchase = applicationState.purchase;
                            InvoiceId invoiceId = purchase.invoiceId;
                            // The method id comes from applicationState, the snapshot taken before
                            // the emit, whose selection is still Chosen; the callback gets that
                            // same snapshot and invoiceId.
                            viewModel.startPayment(((PaymentMethodSelection.Chosen) applicationState.selection).method.id, purchase.purchaseId, PaySheetProductType.APPLICATION, invoiceId, new ApplicationPaymentStartedCallback(viewModel, applicationState, invoiceId));
                        }
                    }
                } else if (state instanceof PurchaseCreationState.ProductPurchaseState) {
                    PurchaseCreationState.ProductPurchaseState productState = (PurchaseCreationState.ProductPurchaseState) state;
                    if (productState.selection instanceof PaymentMethodSelection.Chosen) {
                        // The product type is mapped once and the same value goes to both
                        // startPayment and the callback.
                        PaySheetProductType productType = PaySheetProductTypeMapper.map(productState.purchase.productType);
                        if (productState.d) {
                            viewModel.events.emit(PurchaseCreationEvent.SignInRequiredEvent.INSTANCE);
                        } else {
                            viewModel.state.emit(PurchaseCreationState.ProductPurchaseState.copy(productState, null, new PaymentMethodSelection.Paying(((PaymentMethodSelection.Chosen) productState.selection).method), null, null, 253));
                            ProductPurchase purchase = productState.purchase;
                            InvoiceId invoiceId = purchase.invoiceId;
                            // As in the application branch, the id is read from the pre-emit
                            // snapshot, not from the Paying state just emitted.
                            viewModel.startPayment(((PaymentMethodSelection.Chosen) productState.selection).method.id, purchase.purchaseId, productType, invoiceId, new ProductPaymentStartedCallback(viewModel, productState, productType, invoiceId));
                        }
                    }
                }
                // Without this return, kind 0 would fall through and try to cast the fragment to
                // Open_Image_Activity.
                return;
            }
        }
        Open_Image_Activity activity = (Open_Image_Activity) target;
        // The keyboard is hidden before the dialog is built so it does not cover the list.
        activity.hideKeyboard();
        String[] items = new String[]{activity.getResources().getString(R.string.report_image_text)};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setItems(items, new ReportDialogListener(activity));
        // Back or an outside touch dismisses the dialog without calling ReportDialogListener.
        builder.setCancelable(true);
        builder.create().show();
    }
}
