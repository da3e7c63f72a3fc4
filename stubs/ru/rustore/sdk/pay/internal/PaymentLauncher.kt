// Stand-in for the pay SDK's payment launcher (internal): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal

class PaymentLauncher(
    val paymentTypeRepository: Any?,
    val urlRepository: Any?,
    val navigationEventBus: Any?,
)
