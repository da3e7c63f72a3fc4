// Stand-in for the pay SDK's coupon network data source (internal.coupon.data.network): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.network

import ru.rustore.sdk.pay.internal.network.connection.ConnectionClient

class CouponNetworkDataSource(
    val connectionClient: Any?,
) {
    val connection: ConnectionClient get() = connectionClient as ConnectionClient
}
