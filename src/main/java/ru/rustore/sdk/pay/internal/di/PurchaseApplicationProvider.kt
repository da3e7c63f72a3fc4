/*
 * Builds an ApplicationPurchaseUseCase for selector 0 and a BankDataSource for any other selector,
 * from PayComponent properties.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.bank.data.BankDataSource
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchaseUseCase

class PurchaseApplicationProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val applicationPurchaseRepository = dependencyContainer.applicationPurchaseRepository
                return ApplicationPurchaseUseCase(applicationPurchaseRepository)
            }

            else -> {
                val bankAppsDataSource = dependencyContainer.bankAppsDataSource
                // A new DelayedSingle is created on every call and passed to BankDataSource as its
                // second argument.
                val gson = com.coremedia.iso.DelayedSingle()
                return BankDataSource(bankAppsDataSource, gson)
            }
        }
    }
}
