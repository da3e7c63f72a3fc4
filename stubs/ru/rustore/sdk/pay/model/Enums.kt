// Stand-in for the RuStore pay SDK's public enums (ru.rustore.sdk.pay.model): the constants that
// the app and the SDK's own files name.
package ru.rustore.sdk.pay.model

enum class PreferredPurchaseType { ONE_STEP, TWO_STEP }

enum class PurchaseType { ONE_STEP, TWO_STEP, UNDEFINED }

enum class ProductType { CONSUMABLE_PRODUCT, NON_CONSUMABLE_PRODUCT, SUBSCRIPTION }

sealed interface PurchaseStatus

enum class ProductPurchaseStatus : PurchaseStatus { INVOICE_CREATED, CANCELLED, PROCESSING, REJECTED, PAID, CONFIRMED, REFUNDED, EXPIRED }

enum class SubscriptionPurchaseStatus : PurchaseStatus { INVOICE_CREATED, CANCELLED, PROCESSING, REJECTED, ACTIVE, PAUSED, TERMINATED, CLOSED }

enum class ApplicationPurchaseStatus : PurchaseStatus { INVOICE_CREATED, CANCELLED, PROCESSING, REJECTED, PAID, CONFIRMED }
