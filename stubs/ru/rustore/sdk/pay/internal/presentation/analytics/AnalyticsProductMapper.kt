// Stand-in for the pay SDK's analytics value mapper (internal.presentation.analytics): the codes that the pay sheet's
// analytics events carry for a product type, the sandbox flag and an error.
package ru.rustore.sdk.pay.internal.presentation.analytics

import ru.rustore.sdk.pay.model.ProductType

typealias AnalyticsPurchaseType = AnalyticsProductType

object AnalyticsProductMapper {
    @JvmStatic
    fun map(productType: ProductType): AnalyticsProductType = when (productType) {
        ProductType.CONSUMABLE_PRODUCT -> AnalyticsProductType.CONSUMABLE_PRODUCT
        ProductType.NON_CONSUMABLE_PRODUCT -> AnalyticsProductType.NON_CONSUMABLE_PRODUCT
        ProductType.SUBSCRIPTION -> AnalyticsProductType.SUBSCRIPTION
    }

    @JvmStatic
    fun mapPurchaseType(productType: ProductType): AnalyticsPurchaseType = map(productType)

    @JvmStatic
    fun toAnalyticsProductType(productType: ProductType): AnalyticsProductType = map(productType)

    @JvmStatic
    fun sandboxValue(sandbox: Boolean): String = if (sandbox) "1" else "0"

    @JvmStatic
    fun errorType(throwable: Throwable): String = throwable.javaClass.simpleName
}
