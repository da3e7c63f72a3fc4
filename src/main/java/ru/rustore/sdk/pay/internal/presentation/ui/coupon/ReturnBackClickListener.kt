/*
 * Handles the return-back tap: logs a PaymentSdkSheetReturnBack analytics event, then pops the
 * back stack of the parent fragment manager of the router host's fragment. The event holds the
 * tracker's common parameters plus the payment type and invoice id from the coupon view model's
 * params.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import android.view.View
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsTracker
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router
import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponViewModel

internal class ReturnBackClickListener(private val fragment: CouponFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val vm = fragment.viewModel.value as CouponViewModel
        val di = vm.di
        val analytics = di.analyticsTracker.value as AnalyticsTracker
        val params = vm.params
        // Common parameters go in first, so rustore_payment and invoiceId overwrite any common
        // entries with the same keys.
        val event = buildMap {
            putAll(analytics.commonParams())
            put("rustore_payment", params.paymentType.value)
            put("invoiceId", params.invoiceId.value)
        }
        analytics.logEvent("PaymentSdkSheetReturnBack", event)
        // The event is logged before navigation. If the host has no fragment, fm is null and
        // nothing is popped.
        val fm = (di.router.value as Router).host.fragment?.parentFragmentManager
        fm?.popBackStack()
    }
}
