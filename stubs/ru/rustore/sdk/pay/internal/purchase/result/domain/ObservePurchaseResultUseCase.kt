// Stand-in for the pay SDK's observe purchase result use case (internal.purchase.result.domain): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.result.domain

interface ObservePurchaseResultUseCase
