/*
 * Maps a BankApp to the value in its valueHolder, typed as Any.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

import ru.rustore.sdk.pay.internal.bank.domain.BankApp

object BankAppValueSelector : (BankApp) -> Any {
    override fun invoke(app: BankApp): Any = app.valueHolder.value
}
