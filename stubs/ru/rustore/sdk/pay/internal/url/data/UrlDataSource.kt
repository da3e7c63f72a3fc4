// Stand-in for the pay SDK's url data source (internal.url.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.url.data

class UrlDataSource(
    val options: Any?,
)
