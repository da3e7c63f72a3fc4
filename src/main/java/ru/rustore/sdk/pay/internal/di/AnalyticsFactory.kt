/*
 * Builds a fresh AnalyticsEventBuilder on every invocation, taking no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsEventBuilder

internal object AnalyticsFactory : Function0<Any> {
    override fun invoke(): Any = AnalyticsEventBuilder()
}
