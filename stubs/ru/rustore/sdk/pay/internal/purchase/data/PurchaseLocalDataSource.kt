// Stand-in for the pay SDK's purchase local data source (internal.purchase.data): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.data

interface PurchaseLocalDataSource
