// Stand-in for the pay SDK's router (internal.presentation.navigation.router): moves between the pay sheet's screens
// through the sheet's navigator; the sheet is never opened here (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.navigation.router

import ru.rustore.sdk.pay.internal.presentation.navigation.SheetNavigator
import ru.rustore.sdk.pay.internal.purchase.result.domain.ResultDomain

class Router(val navigator: SheetNavigator) {
    val sheetHolder: SheetNavigator get() = navigator
    val host: SheetNavigator get() = navigator

    /** Where the screens send the purchase's result; it keeps the last one. */
    @JvmField
    val resultChannel = ResultChannel()

    class ResultChannel {
        @Volatile
        var last: ResultDomain? = null
            private set

        fun send(result: ResultDomain) {
            last = result
        }
    }
}
