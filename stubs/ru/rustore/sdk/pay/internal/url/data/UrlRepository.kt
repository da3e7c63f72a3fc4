// Stand-in for the pay SDK's url repository (internal.url.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.url.data

class UrlRepository(
    val urlDataSource: Any?,
) : PaymentUrlRepository
