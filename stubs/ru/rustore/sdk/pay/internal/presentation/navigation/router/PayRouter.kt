// Stand-in for the pay SDK's pay router (internal.presentation.navigation.router): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.navigation.router

class PayRouter(
    val navigatorHolder: Any?,
)
