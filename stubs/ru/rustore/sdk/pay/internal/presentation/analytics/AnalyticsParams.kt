// Stand-in for the pay SDK's analytics purchase fields (internal.presentation.analytics): the purchase type and
// invoice of the purchase that the pay sheet shows.
package ru.rustore.sdk.pay.internal.presentation.analytics

import ru.rustore.sdk.pay.model.InvoiceId

class AnalyticsParams(val purchase: AnalyticsPurchaseType, val invoiceId: InvoiceId) {
    val paymentType: AnalyticsPurchaseType get() = purchase
}
