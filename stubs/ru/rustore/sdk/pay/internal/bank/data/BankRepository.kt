// Stand-in for the pay SDK's bank repository (internal.bank.data): built by the SDK's DI over the connection client;
// no backend behind it.
package ru.rustore.sdk.pay.internal.bank.data

class BankRepository(
    val connectionClient: Any?,
) : ru.rustore.sdk.pay.internal.bank.domain.BankRepository
