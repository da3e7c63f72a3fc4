// Stand-in for the install-identifier SDK's success handler (RuStore app service, not rebuilt): passes the identifier to the waiting single.
package ru.rustore.sdk.install.identifier.internal.data

import ru.rustore.sdk.reactive.single.SingleEmitter

class IdentifierSuccessHandler(private val emitter: SingleEmitter<String>) : (String) -> Unit {
    override fun invoke(identifier: String) = emitter.onSuccess(identifier)
}
