// Stand-in for the pay SDK's purchase data mapper (internal.purchase.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.data

class PurchaseDataMapper(
    val dependencyContainer1: Any?,
    val dependencyContainer2: Any?,
    val dependencyContainer6: Any?,
    val dependencyContainer5: Any?,
    val dependencyContainer4: Any?,
    val dependencyContainer3: Any?,
)
