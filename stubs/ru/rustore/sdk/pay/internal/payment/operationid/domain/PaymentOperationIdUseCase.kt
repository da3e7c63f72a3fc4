// Stand-in for the pay SDK's payment operation id use case (internal.payment.operationid.domain): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.operationid.domain

interface PaymentOperationIdUseCase
