package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import ru.rustore.sdk.pay.model.InvoiceId;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.ReportDialogListener;

public final class PayButtonClickListener
        implements
        View.OnClickListener {
    public final int kind;
    public final Object target;

    public PayButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel viewModel = ((PurchaseCreationFragment) target).viewModel.getValue();
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState state = viewModel.state.value;
                if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState applicationState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState) state;
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection selection = applicationState.selection;
                    if (selection instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection.Chosen) {
                        if (applicationState.d) {
                            viewModel.events.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent.SignInRequiredEvent.INSTANCE);
                        } else {
                            viewModel.state.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState.copy(applicationState, null, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection.Paying(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection.Chosen) selection).method), null, null, 253));
                            ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase purchase = applicationState.purchase;
                            InvoiceId invoiceId = purchase.invoiceId;
                            viewModel.startPayment(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection.Chosen) applicationState.selection).method.id, purchase.purchaseId, ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType.APPLICATION, invoiceId, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.ApplicationPaymentStartedCallback(viewModel, applicationState, invoiceId));
                        }
                    }
                } else if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState productState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState) state;
                    if (productState.selection instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection.Chosen) {
                        ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType productType = ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductTypeMapper.map(productState.purchase.productType);
                        if (productState.d) {
                            viewModel.events.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent.SignInRequiredEvent.INSTANCE);
                        } else {
                            viewModel.state.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState.copy(productState, null, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection.Paying(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection.Chosen) productState.selection).method), null, null, 253));
                            ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase purchase = productState.purchase;
                            InvoiceId invoiceId = purchase.invoiceId;
                            viewModel.startPayment(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection.Chosen) productState.selection).method.id, purchase.purchaseId, productType, invoiceId, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.ProductPaymentStartedCallback(viewModel, productState, productType, invoiceId));
                        }
                    }
                } else if (!(state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.LoadingState)) {
                    boolean subscriptionState = state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.SubscriptionPurchaseState;
                }
                return;
            }
        }
        Open_Image_Activity activity = (Open_Image_Activity) target;
        activity.hideKeyboard();
        String[] items = new String[]{activity.getResources().getString(R.string.report_image_text)};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setItems(items, new ReportDialogListener(activity));
        builder.setCancelable(true);
        builder.create().show();
    }
}
