// Stand-in for the pay SDK's coupon row model (internal.presentation.model): what the coupon
// sheet shows of one coupon.
package ru.rustore.sdk.pay.internal.presentation.model

import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponSegment

data class CouponInput(
    val id: String,
    val title: String,
    val description: String,
    val footer: String,
    val segment: CouponSegment,
    val isActive: Boolean,
) {
    /** The row shows the title as the coupon's nominal and the footer as its validity; the active coupon is selected. */
    val nominal: String get() = title
    val interval: String get() = footer
    val isSelected: Boolean get() = isActive
}
