// Stand-in for the pay SDK's price formatter (internal.presentation.mapper): built by the SDK's DI; writes an amount in roubles.
package ru.rustore.sdk.pay.internal.presentation.mapper

import java.util.Locale

class PriceFormatter {
    fun format(amount: Long): String = String.format(Locale("ru", "RU"), "%,d ₽", amount)
}
