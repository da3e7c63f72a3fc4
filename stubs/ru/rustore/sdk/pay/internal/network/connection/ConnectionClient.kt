// Stand-in for the pay SDK's HTTP connection to its billing backend (internal.network.connection): the requests, the
// request factory and the client. Billing is not rebuilt: there is no backend here, so every request fails as an
// unreachable host does (no purchases, no coupons, no saved cards).
package ru.rustore.sdk.pay.internal.network.connection

import java.net.UnknownHostException
import ru.rustore.sdk.pay.internal.network.HttpResponse
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SupplierSingle

open class NetworkRequest(val method: String, val path: String, val body: String?, val headers: Map<String, String>) {
    class ApiRequest(path: String) : NetworkRequest("GET", path, null, emptyMap())
}

object Request {
    class Post(path: String, body: String, headers: Map<String, String>) : NetworkRequest("POST", path, body, headers)
}

object RequestData {
    class Post(path: String, body: String, headers: Map<String, String>) : NetworkRequest("POST", path, body, headers)
}

class ConnectionClient() {
    /** As the SDK's DI builds it, from the parts of a connection. */
    constructor(
        sdkInfoRepository: Any?, sessionProvider: Any?, sslSocketFactory: Any?, sslPinning: Any?, deviceIdProvider: Any?,
        appVersionProvider: Any?, signatureProvider: Any?, apiConfig: Any?, httpExceptionMapper: Any?,
    ) : this()

    fun call(baseUrl: String?, request: NetworkRequest): HttpResponse =
        throw UnknownHostException("billing backend ${baseUrl.orEmpty()}${request.path}")

    fun execute(request: NetworkRequest): Single<HttpResponse> = SupplierSingle { call(null, request) }
}

/** Sends one request to baseUrl when its Single is subscribed. */
class RequestCall(
    private val client: ConnectionClient,
    private val baseUrl: String,
    private val request: NetworkRequest,
) : () -> HttpResponse {
    override fun invoke(): HttpResponse = client.call(baseUrl, request)
}

/** Passes a reply on; a token error would have been answered by the backend, which is not here. */
class TokenErrorMapper(private val client: ConnectionClient) : (HttpResponse) -> HttpResponse {
    override fun invoke(response: HttpResponse): HttpResponse = response
}

class RequestFactory(vararg val parts: Any?) {
    val client = ConnectionClient()
}
