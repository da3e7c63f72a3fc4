// Stand-in for the pay SDK's purchase remote data source (internal.purchase.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.data

class PurchaseRemoteDataSource(
    val connectionClient: Any?,
)
