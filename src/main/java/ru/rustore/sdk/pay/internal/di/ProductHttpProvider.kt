/*
 * Builds by index from an untyped source. Index 0 builds the product purchase HTTP client, casting
 * source to PayComponent and to DependencyContainer, so the source must be both. Index 1 builds
 * the active-purchase use case, and any other index returns source itself as a PublicKeyProvider.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.domain.PublicKeyProvider
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseUseCase
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseHttpClient

class ProductHttpProvider(
    val index: Int,
    val source: Any,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> ProductPurchaseHttpClient(
        PayComponent.getConnectionClient(source as PayComponent),
        (source as PayComponent).requestFactory.value,
        (source as DependencyContainer).deviceScoringRepository.value
    )
            1 -> ActivePurchaseUseCase(
        (source as PayComponent).activePurchaseRepository.value
    )
            else -> source as PublicKeyProvider
        }
    }
}
