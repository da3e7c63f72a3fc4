// Stand-in for the pay SDK's purchase data layer (internal.purchase.data): the purchase being paid, the purchase status
// reply and its mappers. Billing is not rebuilt: no purchase is in progress, and the status request goes to a backend
// that is not here.
package ru.rustore.sdk.pay.internal.purchase.data

import org.json.JSONObject
import ru.rustore.sdk.pay.internal.network.HttpResponse
import ru.rustore.sdk.pay.internal.network.connection.ConnectionClient
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase

class PurchaseRepository(val remote: Any? = null, val local: Any? = null) {
    /** The purchase the pay sheet is paying for: none, as the user pays for nothing here. */
    fun getPurchase(): ProductPurchase? = null
}

class PurchaseStatusDto(val productType: String, val payload: JSONObject)

/** Reads the purchase status reply. */
object PurchaseDtoMapper : (HttpResponse) -> PurchaseStatusDto {
    override fun invoke(response: HttpResponse): PurchaseStatusDto {
        val json = JSONObject(response.body)
        return PurchaseStatusDto(json.optString("productType"), json.optJSONObject("payload") ?: JSONObject())
    }
}

/** Maps a purchase status payload of one product type; the payload's status is what the poller reads. */
class PurchasePayloadMapper {
    fun map(payload: JSONObject): Any = payload.optString("status")
}

class PurchaseRemoteHolder {
    val remoteDataSource = PurchaseRemoteApi()
}

class PurchaseRemoteApi {
    val apiClient = ConnectionClient()
}

class PurchaseDataSource {
    val productMapper = PurchasePayloadMapper()
    val applicationMapper = PurchasePayloadMapper()
    val subscriptionMapper = PurchasePayloadMapper()
    val remoteHolder = PurchaseRemoteHolder()
}
