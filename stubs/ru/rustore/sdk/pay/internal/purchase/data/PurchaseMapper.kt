// Stand-in for the pay SDK's purchase mapper (internal.purchase.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.data

class PurchaseMapper
