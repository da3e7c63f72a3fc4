// Stand-in for the pay SDK's product purchase readers and mappers (internal.purchase.product.data): built by the SDK's DI;
// no backend behind them, so nothing is ever read.
package ru.rustore.sdk.pay.internal.purchase.product.data

class ProductPurchaseStatusDeserializer
class ProductPurchaseAmountDeserializer
class ProductPurchaseSubscriptionDeserializer
class ProductPurchaseTypeDeserializer
class ProductPurchaseStatusMapper
class ProductPurchaseErrorMapper
