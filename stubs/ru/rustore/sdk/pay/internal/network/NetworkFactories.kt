// Stand-in for the pay SDK's HTTP client factory, reply and HTTP error mapper (internal.network): built by the SDK's
// DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network

import java.io.IOException

class HttpResponse(val statusCode: Int, val body: String)

class HttpExceptionMapper {
    fun map(response: HttpResponse): Throwable = IOException("HTTP ${response.statusCode}: ${response.body}")
}

class HttpClientFactory
