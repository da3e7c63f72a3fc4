// Stand-in for the pay SDK's product source (internal.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.product.data

class ProductDataSource : ProductSource
