// Stand-in for the pay SDK's coupon data source (internal.coupon.data.datasource): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.coupon.data.datasource

import org.json.JSONObject
import ru.rustore.sdk.pay.internal.coupon.data.network.CouponNetworkDataSource
import ru.rustore.sdk.pay.internal.network.HttpExceptionMapper
import ru.rustore.sdk.pay.internal.network.HttpResponse

class CouponDataSource(
    val network: Any? = null,
    val deserializer: Any? = null,
    val errorDeserializer: Any? = null,
) {
    val api: CouponNetworkDataSource get() = (network as Lazy<*>).value as CouponNetworkDataSource

    /** A selection reply's body; any status but 2xx is an error. */
    fun parseSelection(response: HttpResponse): JSONObject =
        if (response.statusCode in 200..299) JSONObject(response.body) else throw HttpExceptionMapper().map(response)
}
