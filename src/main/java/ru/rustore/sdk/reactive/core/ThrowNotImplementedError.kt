/*
 * Error handler that ignores the Throwable and throws IllegalStateException instead.
 */
package ru.rustore.sdk.reactive.core

internal class ThrowNotImplementedError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error("Error not implemented")
    }
}
