// Stand-in for the pay SDK's navigation router (internal.presentation.navigation.router): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.navigation.router

class NavigationRouter(
    val fragmentNavigator: Any?,
)
