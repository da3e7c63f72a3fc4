// Stand-in for the pay SDK's product purchase sources and id reader (internal.purchase.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.data

class PurchaseIdDtoDeserializer
class ProductPurchaseLocalSource : ru.rustore.sdk.pay.internal.purchase.data.PurchaseLocalDataSource
class ProductPurchaseRemoteSource
