// Stand-in for the pay SDK's paid-application purchase model (internal.purchase.application.domain).
package ru.rustore.sdk.pay.internal.purchase.application.domain

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

data class ApplicationPurchase(
    @JvmField val purchaseId: PurchaseId,
    @JvmField val invoiceId: InvoiceId,
    @JvmField val purchaseType: PurchaseType,
)
