// Stand-in for the pay SDK's active purchase data source (internal.purchase.active.data): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.active.data

interface ActivePurchaseDataSource
