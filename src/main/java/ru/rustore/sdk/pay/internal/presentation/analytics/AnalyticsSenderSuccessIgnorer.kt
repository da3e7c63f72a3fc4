/*
 * Success handler for analytics sends that ignores the Unit result.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

object AnalyticsSenderSuccessIgnorer : (Unit) -> Unit {
    override fun invoke(result: Unit) {}
}
