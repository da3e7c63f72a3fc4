// Stand-in for the pay SDK's coupon status (internal.coupon.domain.model): whether a coupon is applied to the purchase.
package ru.rustore.sdk.pay.internal.coupon.domain.model

enum class CouponStatus { Active, Inactive }
