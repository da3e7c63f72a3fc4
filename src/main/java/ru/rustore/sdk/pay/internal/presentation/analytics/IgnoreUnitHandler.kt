/*
 * Shared no-op handler that ignores a Unit result.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

object IgnoreUnitHandler : (Unit) -> Unit {
    override fun invoke(result: Unit) {}
}
