// Stand-in for the pay SDK's purchase fields of an analytics event (internal.presentation.analytics).
package ru.rustore.sdk.pay.internal.presentation.analytics

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId

data class PurchaseAnalyticsData(
    val productType: AnalyticsProductType?,
    val invoiceId: InvoiceId,
    val purchaseId: PurchaseId,
)
