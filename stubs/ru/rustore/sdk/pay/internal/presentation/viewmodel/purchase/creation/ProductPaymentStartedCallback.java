// Stand-in for the pay SDK's payment start callback (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType;
import ru.rustore.sdk.pay.model.InvoiceId;

/** What to do once paying the invoice has started. */
public final class ProductPaymentStartedCallback {
    public final PurchaseCreationViewModel viewModel;
    public final PurchaseCreationState.ProductPurchaseState state;
    public final PaySheetProductType type;
    public final InvoiceId invoiceId;

    public ProductPaymentStartedCallback(PurchaseCreationViewModel viewModel, PurchaseCreationState.ProductPurchaseState state, PaySheetProductType type, InvoiceId invoiceId) {
        this.viewModel = viewModel;
        this.state = state;
        this.type = type;
        this.invoiceId = invoiceId;
    }
}
