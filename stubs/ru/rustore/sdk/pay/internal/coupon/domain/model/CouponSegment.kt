// Stand-in for the pay SDK's coupon segment (internal.coupon.domain.model): the four colour groups
// that the coupon list draws.
package ru.rustore.sdk.pay.internal.coupon.domain.model

enum class CouponSegment { A, B, C, D }
