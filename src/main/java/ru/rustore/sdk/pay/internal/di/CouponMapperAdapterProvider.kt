/*
 * Builds a CouponListMapper for selector 0 and a BankAppsUseCase for any other selector, each from
 * one property of the PayComponent passed at construction.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.bank.domain.BankAppsUseCase
import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponListMapper

class CouponMapperAdapterProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val couponMapper = dependencyContainer.couponMapper
                return CouponListMapper(couponMapper)
            }

            else -> {
                // Negative and unexpected selectors also fall through to this branch.
                val bankAppsDataSource = dependencyContainer.bankAppsDataSource
                return BankAppsUseCase(bankAppsDataSource)
            }
        }
    }
}
