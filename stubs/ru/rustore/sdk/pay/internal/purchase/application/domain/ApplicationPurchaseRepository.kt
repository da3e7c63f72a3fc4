// Stand-in for the pay SDK's application purchase repository (internal.purchase.application.domain): the purchase being paid, if any.
package ru.rustore.sdk.pay.internal.purchase.application.domain

interface ApplicationPurchaseRepository {
    fun getApplicationPurchase(): ApplicationPurchase?
}
