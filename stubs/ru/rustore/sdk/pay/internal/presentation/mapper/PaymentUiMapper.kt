// Stand-in for the pay SDK's payment ui mapper (internal.presentation.mapper): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.mapper

class PaymentUiMapper(
    val priceFormatter: Any?,
    val applicationContext: Any?,
)
