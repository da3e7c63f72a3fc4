/*
 * Returns a single-emitter body that binds the payment service for the calling app and emits its
 * string result or its error.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import ru.rustore.sdk.pay.model.PackageName
import ru.rustore.sdk.reactive.single.SingleEmitter

internal inline fun ServiceBinder(
    connector: PaymentServiceConnector,
    context: Context,
    requireRuStoreApp: Boolean
): (SingleEmitter<String>) -> Unit = { single ->
    runCatching {
        val packageNameString = context.packageName
        // Install and lookup failures throw here and are caught by runCatching; later outcomes
        // reach single through the dispatcher and forwarder callbacks.
        PaymentServiceConnector.bindPaymentService(
            context,
            PackageName(packageNameString),
            requireRuStoreApp,
            ResultDispatcher(single),
            ErrorForwarder(single)
        )
    }.onFailure { throwable ->
        single.onError(throwable)
    }
}
