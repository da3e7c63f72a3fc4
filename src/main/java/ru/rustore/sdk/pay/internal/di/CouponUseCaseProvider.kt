/*
 * Builds coupon use cases from the PayComponent's couponRepository property: ApplyCouponUseCase
 * for selector 0 and GetSelectedCouponUseCase for every other value.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.domain.usecase.ApplyCouponUseCase
import ru.rustore.sdk.pay.internal.coupon.domain.usecase.GetSelectedCouponUseCase

class CouponUseCaseProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any selector other than 0, including negatives, picks the selected-coupon branch, so an
        // unexpected selector yields GetSelectedCouponUseCase instead of failing.
        when (selector) {
            0 -> {
                val couponRepository = dependencyContainer.couponRepository
                val selectedCouponRepository = dependencyContainer.couponRepository
                return ApplyCouponUseCase(couponRepository, selectedCouponRepository)
            }

            else -> {
                val couponRepository = dependencyContainer.couponRepository
                return GetSelectedCouponUseCase(couponRepository)
            }
        }
    }
}
