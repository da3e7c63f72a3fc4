// Stand-in for the pay SDK's card repository (internal.payment.method.card.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.method.card.data

class CardRepository(
    val cardRemoteDataSource: Any?,
)
