/*
 * Each invoke builds a new purchase repository, chosen by mode. The sources are read from the pay
 * component at the moment of the call, so a later invoke sees whatever the container then holds.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.result.data.PurchaseResultRepository

/**
 * The container is typed PayComponent and no branch casts it, so unlike the sibling factories no
 * DependencyContainer is needed.
 */
internal class PurchaseResultOrApplicationFactory(
	val container: PayComponent,
	val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Mode 0 builds PurchaseResultRepository. Every other mode builds
        // ApplicationPurchaseRepository from its remote and local sources.
        return when (mode) {
            0 -> PurchaseResultRepository(
                purchaseResultSource = container.purchaseResultSource,
            )
            else -> {
                ApplicationPurchaseRepository(
                    applicationPurchaseRemoteSource = container.applicationPurchaseRemoteSource,
                    applicationPurchaseLocalSource = container.applicationPurchaseLocalSource,
                )
            }
        }
    }
}
