// Stand-in for the pay SDK's "get application purchase" use case (internal.purchase.application.domain): the purchase being paid, if any.
package ru.rustore.sdk.pay.internal.purchase.application.domain

interface GetApplicationPurchaseUseCase {
    fun getApplicationPurchase(): ApplicationPurchase?
}
