/*
 * Index 0 reads the purchase HTTP client and the purchase-id deserializer from the PayComponent,
 * then returns a new product purchase remote data source. Any other index builds the pay router
 * over the navigator holder.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.navigation.router.PayRouter
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRemoteDataSource

class ProductPurchaseProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> {
                // The dependencies are resolved for their initialization only; the data source takes none.
                container.productPurchaseHttpClient.value
                container.purchaseIdDtoDeserializer.value
                container.purchaseIdDtoDeserializer.value
                ProductPurchaseRemoteDataSource()
            }
            else -> PayRouter(
        container.navigatorHolder.value
    )
        }
    }
}
