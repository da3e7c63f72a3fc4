// Stand-in for the pay SDK's application purchase loader (internal.purchase.application.domain): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.application.domain

interface ApplicationPurchaseLoader : GetApplicationPurchaseUseCase
