// Stand-in for the RuStore pay SDK's public value models (ru.rustore.sdk.pay.model): one wrapper
// per identifier or label, as the app and the SDK's own files construct and read them.
package ru.rustore.sdk.pay.model

data class ProductId(val value: String)

data class PurchaseId(val value: String) : java.io.Serializable

data class InvoiceId(val value: String)

data class OrderId(val value: String)

data class Quantity(val value: Int)

data class AmountLabel(val value: String)

data class Price(val value: Int)

data class Currency(val value: String)

data class Title(val value: String)

data class Description(val value: String)

data class DeveloperPayload(val value: String)

data class AppUserId(val value: String)

data class AppUserEmail(val value: String)

data class ConsoleApplicationId(val value: String)

data class PackageName(val value: String)

data class Url(val value: String)
