// The coupon screen under the name the merged listeners write.
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

typealias c = CouponFragment
