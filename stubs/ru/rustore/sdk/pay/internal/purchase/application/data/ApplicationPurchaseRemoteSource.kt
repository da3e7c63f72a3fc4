// Stand-in for the pay SDK's application purchase remote source (internal.purchase.application.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.application.data

class ApplicationPurchaseRemoteSource
