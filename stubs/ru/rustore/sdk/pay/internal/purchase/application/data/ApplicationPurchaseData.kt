// Stand-in for the pay SDK's paid-application purchase sources and mapper (internal.purchase.application.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.application.data

class ApplicationDataSource
class ApplicationPurchaseLocalSource
class ApplicationPurchaseMapper
