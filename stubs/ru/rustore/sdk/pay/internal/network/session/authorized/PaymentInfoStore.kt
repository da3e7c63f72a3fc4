// Stand-in for the pay SDK's store of the payment info from the RuStore app (internal.network.session.authorized):
// reads the session out of the payment info string; the RuStore app is not here, so none comes.
package ru.rustore.sdk.pay.internal.network.session.authorized

import org.json.JSONObject
import ru.rustore.sdk.pay.internal.network.session.SessionContract

class PaymentInfoStore {
    internal fun map(paymentInfo: String): SessionContract.Authorized {
        val json = JSONObject(paymentInfo)
        return SessionContract.Authorized(
            json.optString("paymentBaseUrl"), json.optString("payToken"), json.optBoolean("sandboxEnabled"),
        )
    }
}

/** Turns the payment info that the RuStore app hands over into an authorized session. */
internal class AuthorizedSessionMapper(private val store: PaymentInfoStore) : (String) -> SessionContract {
    override fun invoke(paymentInfo: String): SessionContract = store.map(paymentInfo)
}
