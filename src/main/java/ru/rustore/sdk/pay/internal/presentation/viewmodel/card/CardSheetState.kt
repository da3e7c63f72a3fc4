/*
 * Sealed state for a card sheet: an optional Url paired with either a product purchase or an
 * application purchase, so a when over it covers both kinds.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.card

import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase
import ru.rustore.sdk.pay.model.Url

internal sealed interface CardSheetState {
    data class Product(val url: Url?, val purchase: ProductPurchase) : CardSheetState
    data class Application(val url: Url?, val purchase: ApplicationPurchase) : CardSheetState
}
