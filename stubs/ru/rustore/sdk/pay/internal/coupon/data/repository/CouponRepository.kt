// Stand-in for the pay SDK's coupon repository (internal.coupon.data.repository): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.repository

import org.json.JSONObject
import ru.rustore.sdk.pay.internal.coupon.data.datasource.CouponDataSource
import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponCode

class CouponRepository(
    val couponDataSource: Any?,
) {
    val dataSource: CouponDataSource get() = (couponDataSource as Lazy<*>).value as CouponDataSource

    /** The coupon the backend last confirmed as selected, null until one is. */
    @Volatile
    var selectedCoupon: CouponCode? = null

    fun mapSelection(selection: JSONObject): CouponCode = CouponCode(selection.getString("couponId"))
}
