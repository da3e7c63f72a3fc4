// Stand-in for the pay SDK's payment start callback (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType;
import ru.rustore.sdk.pay.model.InvoiceId;

/** What to do once paying the invoice has started. */
public final class ApplicationPaymentStartedCallback {
    public final PurchaseCreationViewModel viewModel;
    public final PurchaseCreationState.ApplicationPurchaseState state;
    public final InvoiceId invoiceId;

    public ApplicationPaymentStartedCallback(PurchaseCreationViewModel viewModel, PurchaseCreationState.ApplicationPurchaseState state, InvoiceId invoiceId) {
        this.viewModel = viewModel;
        this.state = state;
        this.invoiceId = invoiceId;
    }
}
