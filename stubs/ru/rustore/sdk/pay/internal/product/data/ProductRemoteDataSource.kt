// Stand-in for the pay SDK's product remote data source (internal.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.product.data

class ProductRemoteDataSource(
    val consoleApplicationId: Any?,
    val requestFactory: Any?,
    val mapper: Any?,
)
