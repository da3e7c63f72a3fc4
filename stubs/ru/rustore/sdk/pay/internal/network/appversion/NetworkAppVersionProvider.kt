// Stand-in for the pay SDK's network app version provider (internal.network.appversion): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.appversion

class NetworkAppVersionProvider(
    val context: Any?,
) : AppVersionProvider
