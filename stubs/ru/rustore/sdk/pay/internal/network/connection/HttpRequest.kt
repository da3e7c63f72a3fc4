// Stand-in for the pay SDK's requests as the bank view model names them (internal.network.connection).
package ru.rustore.sdk.pay.internal.network.connection

object HttpRequest {
    class Get(path: String) : NetworkRequest("GET", path, null, emptyMap())
}
