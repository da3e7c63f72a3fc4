// Stand-in for the pay SDK's bank repository impl (internal.bank.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.bank.data

class BankRepositoryImpl(
    val bankDataSource: Any?,
    val a: Any?,
)
