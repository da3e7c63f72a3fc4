// Stand-in for the pay SDK's install id repository (internal.purchase.product.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.data

class InstallIdRepository(
    val installIdentifierProvider: Any?,
)
