// Stand-in for the pay SDK's purchase type mapper (internal.purchase.type.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.type.data

class PurchaseTypeMapper
