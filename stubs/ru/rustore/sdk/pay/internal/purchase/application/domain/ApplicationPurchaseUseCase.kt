// Stand-in for the pay SDK's application purchase use case (internal.purchase.application.domain): built by the SDK's DI; reads its repository.
package ru.rustore.sdk.pay.internal.purchase.application.domain

class ApplicationPurchaseUseCase(
    val repository: Any?,
) : ApplicationPurchaseLoader {
    override fun getApplicationPurchase(): ApplicationPurchase? =
        (repository as? ApplicationPurchaseRepository)?.getApplicationPurchase()
}
