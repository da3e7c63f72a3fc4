// Stand-in for the pay SDK's active-purchase store and mapper (internal.purchase.active.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.active.data

class ActivePurchaseLocalDataSource : ActivePurchaseDataSource
class ActivePurchaseMapper
