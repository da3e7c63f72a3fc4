// Stand-in for the pay SDK's anonymous token reply mapper (internal.network.session.anonymous): reads the session from
// the backend's JSON reply (the backend is not rebuilt, so no reply comes here).
package ru.rustore.sdk.pay.internal.network.session.anonymous

import org.json.JSONObject
import ru.rustore.sdk.pay.internal.network.HttpResponse
import ru.rustore.sdk.pay.internal.network.session.SessionContract

internal class AnonymousSessionMapper(private val session: AnonymousSession) : (HttpResponse) -> SessionContract.Anonymous {
    override fun invoke(response: HttpResponse): SessionContract.Anonymous {
        val json = JSONObject(response.body)
        return SessionContract.Anonymous(
            json.optString("paymentBaseUrl"), json.optString("payToken"), json.optBoolean("sandboxEnabled"),
        )
    }
}
