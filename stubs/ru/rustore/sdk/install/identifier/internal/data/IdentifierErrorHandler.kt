// Stand-in for the install-identifier SDK's error handler (RuStore app service, not rebuilt): passes the failure to the waiting single.
package ru.rustore.sdk.install.identifier.internal.data

import ru.rustore.sdk.reactive.single.SingleEmitter

class IdentifierErrorHandler(private val emitter: SingleEmitter<String>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = emitter.onError(error)
}
