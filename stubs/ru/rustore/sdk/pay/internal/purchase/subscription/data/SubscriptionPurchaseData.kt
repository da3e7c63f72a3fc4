// Stand-in for the pay SDK's subscription purchase source and mapper (internal.purchase.subscription.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.subscription.data

class SubscriptionPurchaseMapper
class SubscriptionPurchaseDataSource
