// Stand-in for the pay SDK's get banks use case (internal.bank.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.bank.domain

class GetBanksUseCase(
    val bankRepository: Any?,
)
