/*
 * Turns a purchase status record into a typed purchase model by picking one of the data source's
 * mappers from its product type string.
 */
package ru.rustore.sdk.pay.internal.purchase.data

internal class PurchaseTypeMapper(
    private val dataSource: PurchaseDataSource
) : Function1<PurchaseStatusDto, Any> {

    override fun invoke(
        statusDto: PurchaseStatusDto
    ): Any {
        return with(statusDto) {
            // Both consumable kinds share the product mapper; any type string not listed here
            // throws IllegalStateException.
            when (productType) {
                "CONSUMABLE",
                "NON_CONSUMABLE" -> dataSource.productMapper.map(payload)
                "APPLICATION" -> dataSource.applicationMapper.map(payload)
                "SUBSCRIPTION" -> dataSource.subscriptionMapper.map(payload)
                else -> throw IllegalStateException("Unknown product type: $productType")
            }
        }
    }
}
