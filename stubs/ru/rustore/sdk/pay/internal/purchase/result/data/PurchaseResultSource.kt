// Stand-in for the pay SDK's purchase result source (internal.purchase.result.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.result.data

class PurchaseResultSource
