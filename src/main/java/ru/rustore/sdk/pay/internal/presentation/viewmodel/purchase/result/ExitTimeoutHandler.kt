/*
 * On an exit timeout, sends a "PAYMENTS_EXIT_TIMEOUT" analytics event with base parameters,
 * purchase fields and the purchase id, then dismisses the bottom sheet.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result

import androidx.activity.CommentUnlikeCallback

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductType
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId

internal class ExitTimeoutHandler(
    private val viewModel: PurchaseResultViewModel,
    private val analyticsProductType: AnalyticsProductType,
    private val invoiceId: InvoiceId,
    private val purchaseId: PurchaseId,
) : (Unit) -> Unit {

    /**
     * The Unit argument is ignored.
     */
    override fun invoke(unit: Unit) {
        val analytics = viewModel.analytics
        val params = buildMap {
            putAll(analytics.baseParams())
            CommentUnlikeCallback.putPurchaseFields(this, analyticsProductType.value, invoiceId)
            put("purchaseId", purchaseId.value)
        }
        analytics.sendEvent("PAYMENTS_EXIT_TIMEOUT", params)
        // The ?. skips the dismissal when the navigator holds no sheet, but the event has already
        // been sent by then.
        viewModel.payComponent.bottomSheetRouter.navigator.bottomSheet?.dismiss()
    }
}
