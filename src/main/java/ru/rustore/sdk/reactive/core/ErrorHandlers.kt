/*
 * Shared error handler that answers any Throwable with an IllegalStateException.
 */
package ru.rustore.sdk.reactive.core

internal object ErrorHandlers {
    val notImplemented: (Throwable) -> Unit = ThrowNotImplementedError()
}
