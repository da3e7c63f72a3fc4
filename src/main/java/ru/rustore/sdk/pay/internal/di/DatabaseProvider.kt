/*
 * Builds an object by index from an untyped source. Indexes 0 and 1 cast it to PayComponent and
 * return a product purchase interactor or a products client. Any other index casts it to
 * MetricsDatabase and returns its writable database with write-ahead logging enabled.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.metrics.internal.MetricsDatabase
import ru.rustore.sdk.pay.internal.ProductsClient
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseInteractor

class DatabaseProvider(
    val index: Int,
    val source: Any,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> {
                // The repository is resolved for its initialization only; the interactor takes no arguments.
                (source as PayComponent).productPurchaseRepository.value
                ProductPurchaseInteractor()
            }
            1 -> ProductsClient(
        (source as PayComponent).productDomainUseCase.value
    )
            else -> (source as MetricsDatabase).helper.writableDatabase.also { it.enableWriteAheadLogging() }
        }
    }
}
