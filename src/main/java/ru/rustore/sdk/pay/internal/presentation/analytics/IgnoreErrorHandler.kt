/*
 * Throwable handler that does nothing, and each use needs its own instance.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
