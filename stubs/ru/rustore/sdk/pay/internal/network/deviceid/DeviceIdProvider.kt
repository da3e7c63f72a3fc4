// Stand-in for the pay SDK's device id provider (internal.network.deviceid): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.deviceid

class DeviceIdProvider(
    val context: Any?,
)
