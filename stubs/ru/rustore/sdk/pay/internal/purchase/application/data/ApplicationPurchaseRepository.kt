// Stand-in for the pay SDK's application purchase repository (internal.purchase.application.data): built by the SDK's DI; no backend behind it, so no purchase is being paid.
package ru.rustore.sdk.pay.internal.purchase.application.data

import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase

class ApplicationPurchaseRepository(
    val applicationPurchaseRemoteSource: Any?,
    val applicationPurchaseLocalSource: Any?,
) : ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchaseRepository {
    override fun getApplicationPurchase(): ApplicationPurchase? = null
}
