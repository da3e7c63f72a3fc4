// Stand-in for the pay SDK's product purchase data source (internal.purchase.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.data

class ProductPurchaseDataSource
