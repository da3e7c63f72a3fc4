// Stand-in for the pay SDK's active-purchase repository (internal.purchase.active.data): built by the SDK's DI over its
// data source; no purchase is ever under way (billing answers unpaid).
package ru.rustore.sdk.pay.internal.purchase.active.data

import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository

class ActivePurchaseRepositoryImpl(
    val activePurchaseDataSource: Any?,
) : ActivePurchaseRepository()
