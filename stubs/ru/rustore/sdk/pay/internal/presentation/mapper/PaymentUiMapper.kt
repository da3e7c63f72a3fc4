// Stand-in for the pay SDK's payment ui mapper (internal.presentation.mapper): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.mapper

import android.content.Context

class PaymentUiMapper(
    private val formatter: Any?,
    val context: Context,
) {
    val priceFormatter: PriceFormatter get() = (formatter as Lazy<*>).value as PriceFormatter
}
