// Stand-in for the pay SDK's set active purchase use case (internal.purchase.active.domain): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.active.domain

interface SetActivePurchaseUseCase
