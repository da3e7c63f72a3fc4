// Stand-in for the pay SDK's get operation id use case (internal.payment.operationid.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.operationid.domain

class GetOperationIdUseCase(
    val operationIdRepository: Any?,
) : PaymentOperationIdUseCase
