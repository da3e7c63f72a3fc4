// Stand-in for the pay SDK's clear payment operation id use case (internal.payment.operationid.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.operationid.domain

class ClearPaymentOperationIdUseCase
