// Stand-in for the pay SDK's pay activity navigator (internal.presentation.navigation): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.navigation

class PayActivityNavigator(
    val context: Any?,
)
