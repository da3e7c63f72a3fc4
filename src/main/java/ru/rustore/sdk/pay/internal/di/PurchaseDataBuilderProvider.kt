package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.appversion.NetworkAppVersionProvider
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseDataMapper

/**
 * Selector 0 builds PurchaseDataMapper. Every other value builds NetworkAppVersionProvider from
 * the application context.
 */
class PurchaseDataBuilderProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val dependencyContainer1 = dependencyContainer.productPurchaseMapper
                val dependencyContainer2 = dependencyContainer.purchaseTypeMapper
                val dependencyContainer3 = dependencyContainer.currentTimeSource
                val dependencyContainer4 = dependencyContainer.subscriptionPurchaseMapper
                val dependencyContainer5 = dependencyContainer.applicationPurchaseMapper
                val dependencyContainer6 = dependencyContainer.productPurchaseStatusMapper
                // The argument order differs from the read order: product info, purchase type,
                // status, application purchase, subscription, then time source.
                return PurchaseDataMapper(dependencyContainer1, dependencyContainer2, dependencyContainer6, dependencyContainer5, dependencyContainer4, dependencyContainer3)
            }

            else -> {
                val context = dependencyContainer.context
                return NetworkAppVersionProvider(context)
            }
        }
    }
}
