/*
 * Turns coupon-related events from the purchase-creation screen into snackbar messages on the
 * fragment's coupon view, with each handled event mapped to one string resource read through
 * parent.getString.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import androidx.lifecycle.SdkHelpers
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent.CouponSelectLockedEvent
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent.CouponUnselectErrorEvent
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationEvent.CouponUnselectLockedEvent
import tat.example.ildar.seer.R

/**
 * Implements the function type, so an instance can be passed wherever a (PurchaseCreationEvent) ->
 * Unit callback is expected.
 */
internal class CouponEventHandler(
    private val parent: PurchaseCreationFragment
) : (PurchaseCreationEvent) -> Unit {

    override fun invoke(event: PurchaseCreationEvent) {
        // Only the three coupon events are matched, and any other event passes through with no
        // effect. When couponView is null, no snackbar is requested.
        when (event) {
            is CouponUnselectLockedEvent -> parent.couponView?.let {
                SdkHelpers.showSnackbar(it, parent.getString(R.string.coupon_unselect_locked_message))
            }

            is CouponUnselectErrorEvent -> parent.couponView?.let {
                SdkHelpers.showSnackbar(it, parent.getString(R.string.coupon_unselect_error))
            }

            is CouponSelectLockedEvent -> parent.couponView?.let {
                SdkHelpers.showSnackbar(it, parent.getString(R.string.coupon_select_locked_message))
            }
        }
    }
}
