// Stand-in for the pay SDK's payment start callback (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import ru.rustore.sdk.pay.internal.presentation.analytics.p;
import ru.rustore.sdk.pay.model.InvoiceId;

/** What to do once paying the invoice has started. */
public final class r {
    public final PurchaseCreationViewModel viewModel;
    public final PurchaseCreationState.ProductPurchaseState state;
    public final p type;
    public final InvoiceId invoiceId;

    public r(PurchaseCreationViewModel viewModel, PurchaseCreationState.ProductPurchaseState state, p type, InvoiceId invoiceId) {
        this.viewModel = viewModel;
        this.state = state;
        this.type = type;
        this.invoiceId = invoiceId;
    }
}
