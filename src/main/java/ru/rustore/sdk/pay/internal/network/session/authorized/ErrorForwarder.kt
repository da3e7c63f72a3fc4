/*
 * Adapts an emitter's onError into a plain throwable callback.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import ru.rustore.sdk.reactive.single.SingleEmitter

internal inline fun ErrorForwarder(
    single: SingleEmitter<String>
): (Throwable) -> Unit = single::onError
