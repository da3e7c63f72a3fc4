// Stand-in for the pay SDK's subscription purchase repository (internal.purchase.subscription.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.subscription.data

class SubscriptionPurchaseRepository(
    val subscriptionPurchaseDataSource: Any?,
    val subscriptionPurchaseMapper: Any?,
)
