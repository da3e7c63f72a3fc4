// Stand-in for the pay SDK's bank apps use case (internal.bank.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.bank.domain

class BankAppsUseCase(
    val bankAppsRepository: Any?,
)
