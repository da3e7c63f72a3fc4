// Stand-in for the pay SDK's product domain use case (internal.product.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.product.domain

class ProductDomainUseCase(
    val productSource: Any?,
)
