/*
 * Error handler for analytics sends that discards every throwable.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

object AnalyticsSenderErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
