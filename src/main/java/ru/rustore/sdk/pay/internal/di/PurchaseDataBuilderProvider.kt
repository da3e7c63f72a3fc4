/*
 * Builds a PurchaseDataMapper from six PayComponent properties for selector 0, or a
 * NetworkAppVersionProvider from the component's context for any other selector.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.appversion.NetworkAppVersionProvider
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseDataMapper

class PurchaseDataBuilderProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val productPurchaseMapper = dependencyContainer.productPurchaseMapper
                val purchaseTypeMapper = dependencyContainer.purchaseTypeMapper
                val currentTimeSource = dependencyContainer.currentTimeSource
                val subscriptionPurchaseMapper = dependencyContainer.subscriptionPurchaseMapper
                val applicationPurchaseMapper = dependencyContainer.applicationPurchaseMapper
                val productPurchaseStatusMapper = dependencyContainer.productPurchaseStatusMapper
                // The six values are read in one order but passed in another, so the constructor
                // is matched by position: product mapper, type mapper, status mapper, application
                // mapper, subscription mapper, then time source.
                return PurchaseDataMapper(productPurchaseMapper, purchaseTypeMapper, productPurchaseStatusMapper, applicationPurchaseMapper, subscriptionPurchaseMapper, currentTimeSource)
            }

            else -> {
                val context = dependencyContainer.context
                return NetworkAppVersionProvider(context)
            }
        }
    }
}
