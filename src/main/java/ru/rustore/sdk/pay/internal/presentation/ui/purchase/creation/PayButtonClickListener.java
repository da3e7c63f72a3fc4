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
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState state = viewModel.f_3.value;
                if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState applicationState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState) state;
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c selection = applicationState.b;
                    if (selection instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) {
                        if (applicationState.d) {
                            viewModel.h.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent.c.a);
                        } else {
                            viewModel.f_3.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState.a(applicationState, null, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.c_2(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) selection).a), null, null, 253));
                            ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase purchase = applicationState.e;
                            InvoiceId invoiceId = purchase.invoiceId;
                            viewModel.e(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) applicationState.b).a.a, purchase.purchaseId, ru.rustore.sdk.pay.internal.presentation.analytics.p.APPLICATION, invoiceId, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.q(viewModel, applicationState, invoiceId));
                        }
                    }
                } else if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState productState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState) state;
                    if (productState.b instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) {
                        ru.rustore.sdk.pay.internal.presentation.analytics.p productType = ru.rustore.sdk.pay.internal.presentation.analytics.o.d(productState.e.productType);
                        if (productState.d) {
                            viewModel.h.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent.c.a);
                        } else {
                            viewModel.f_3.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState.a(productState, null, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.c_2(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) productState.b).a), null, null, 253));
                            ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase purchase = productState.e;
                            InvoiceId invoiceId = purchase.invoiceId;
                            viewModel.e(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) productState.b).a.a, purchase.purchaseId, productType, invoiceId, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.r(viewModel, productState, productType, invoiceId));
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
