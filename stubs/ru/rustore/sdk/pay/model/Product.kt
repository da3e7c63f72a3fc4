// Stand-in for the RuStore pay SDK's Product, ProductPurchaseParams, ProductPurchaseResult and
// Purchase (ru.rustore.sdk.pay.model): the fields the app passes and reads.
package ru.rustore.sdk.pay.model

import java.util.Date

data class Product(
    val productId: ProductId,
    val type: ProductType,
    val title: Title,
    val amountLabel: AmountLabel,
    val price: Price,
    val currency: Currency,
)

data class ProductPurchaseParams(
    val productId: ProductId,
    val quantity: Quantity?,
    val orderId: OrderId?,
    val developerPayload: DeveloperPayload?,
    val appUserId: AppUserId?,
    val appUserEmail: AppUserEmail?,
)

data class ProductPurchaseResult(
    val purchaseId: PurchaseId,
    val productId: ProductId,
    val invoiceId: InvoiceId,
)

data class Purchase(
    val purchaseId: PurchaseId,
    val productId: ProductId,
    val invoiceId: InvoiceId,
    val orderId: OrderId?,
    val purchaseType: PurchaseType,
    val status: ProductPurchaseStatus,
    val description: Description,
    val purchaseTime: Date?,
    val price: Price,
    val amountLabel: AmountLabel,
    val currency: Currency,
    val developerPayload: DeveloperPayload?,
)

sealed class PurchaseAvailabilityResult {
    object Available : PurchaseAvailabilityResult()

    data class Unavailable(val cause: Throwable) : PurchaseAvailabilityResult()
}
