// Stand-in for the pay SDK's coupon sheet events (internal.presentation.viewmodel.coupon): the coupon list came back
// (Loaded) or choosing a coupon failed for want of a connection (Failed).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon

sealed class CouponEvent {
    object Loaded : CouponEvent()
    object Failed : CouponEvent()
}
