// Stand-in for the pay SDK's router (internal.presentation.navigation.router): moves between the pay sheet's screens
// through the sheet's navigator; the sheet is never opened here (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.navigation.router

import ru.rustore.sdk.pay.internal.presentation.navigation.b
import ru.rustore.sdk.pay.internal.purchase.result.domain.ResultDomain

class Router(val navigator: b) {
    val sheetHolder: b get() = navigator
    val host: b get() = navigator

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
