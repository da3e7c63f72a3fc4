// Stand-in for the pay SDK's bank apps data source (internal.bank.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.bank.data

class BankAppsDataSource(
    val context: Any?,
)
