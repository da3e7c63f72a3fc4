// Stand-in for the pay SDK's coupon code model (internal.coupon.domain.model): coupons come from
// the billing backend, which is not rebuilt, so none is ever offered.
package ru.rustore.sdk.pay.internal.coupon.domain.model

data class CouponCode(val value: String)
