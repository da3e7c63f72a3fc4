// Stand-in for the pay SDK's products client (internal): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal

class ProductsClient(
    val productDomainUseCase: Any?,
)
