/*
 * States of the coupon sheet: an initial placeholder, loaded coupons with their purchase id, and a
 * connection error that keeps the coupon being selected.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon

import ru.rustore.sdk.pay.internal.presentation.model.CouponInput
import ru.rustore.sdk.pay.model.PurchaseId

sealed interface CouponViewState {
    object Initial : CouponViewState
    object Idle : CouponViewState
    data class Content(
        val coupons: List<CouponInput>,
        val purchaseId: PurchaseId,
    ) : CouponViewState

    /**
     * Holds every argument selectCoupon takes, so the failed call can be rebuilt from this state
     * alone.
     */
    data class ConnectionError(
        val couponId: String,
        val purchaseId: PurchaseId,
        val coupons: List<CouponInput>,
    ) : CouponViewState {
        // The coupon id is printed in its wrapped form.
        override fun toString(): String =
            "ConnectionError(couponId=CouponId(value=$couponId), purchaseId=$purchaseId, coupons=$coupons)"
    }
}
