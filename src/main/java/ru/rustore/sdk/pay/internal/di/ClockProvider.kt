/*
 * Supplies a new TimeProvider instance on every invoke, taking no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.time.data.TimeProvider

object ClockProvider : () -> Any? {
    override fun invoke(): Any? = TimeProvider()
}
