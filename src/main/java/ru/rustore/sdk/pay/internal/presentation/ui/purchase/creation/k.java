package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import ru.rustore.sdk.pay.model.InvoiceId;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.ReportDialogListener;

public final class k
        implements
        View.OnClickListener {
    public final int b_3;
    public final Object c_3;

    public k(int kind, Object target) {
        this.b_3 = kind;
        this.c_3 = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = c_3;
        switch (b_3) {
            case 0: {
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.e viewModel = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.e) ((n) target).W.getValue();
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d state = viewModel.f_3.d;
                if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.a) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.a applicationState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.a) state;
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c selection = applicationState.b;
                    if (selection instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) {
                        if (applicationState.d) {
                            viewModel.h.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.c.a);
                        } else {
                            viewModel.f_3.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.a.a(applicationState, null, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.c_2(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) selection).a), null, null, 253));
                            ru.rustore.sdk.pay.internal.purchase.application.domain.b purchase = applicationState.e;
                            InvoiceId invoiceId = purchase.c;
                            viewModel.e(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) applicationState.b).a.a, purchase.b, ru.rustore.sdk.pay.internal.presentation.analytics.p.APPLICATION, invoiceId, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.q(viewModel, applicationState, invoiceId));
                        }
                    }
                } else if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.b) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.b productState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.b) state;
                    if (productState.b instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) {
                        ru.rustore.sdk.pay.internal.presentation.analytics.p productType = ru.rustore.sdk.pay.internal.presentation.analytics.o.d(productState.e.g);
                        if (productState.d) {
                            viewModel.h.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.c.a);
                        } else {
                            viewModel.f_3.b(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.b.a(productState, null, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.c_2(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) productState.b).a), null, null, 253));
                            ru.rustore.sdk.pay.internal.purchase.product.domain.d purchase = productState.e;
                            InvoiceId invoiceId = purchase.e;
                            viewModel.e(((ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.d) productState.b).a.a, purchase.d, productType, invoiceId, new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.r(viewModel, productState, productType, invoiceId));
                        }
                    }
                } else if (!(state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.c)) {
                    boolean subscriptionState = state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d.d_2;
                }
                return;
            }
        }
        Open_Image_Activity activity = (Open_Image_Activity) target;
        activity.hideKeyboard();
        String[] items = new String[]{activity.getResources().getString(R.string.report_image_text)};
        androidx.appcompat.app.c.a builder = new androidx.appcompat.app.c.a(activity);
        builder.b(items, new ReportDialogListener(activity));
        builder.a.k = true;
        builder.create().show();
    }
}
