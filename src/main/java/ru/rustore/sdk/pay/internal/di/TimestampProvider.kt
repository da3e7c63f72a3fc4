/*
 * Supplies a new CurrentTimeSource on every invoke, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.time.data.CurrentTimeSource

object TimestampProvider : () -> Any? {
    override fun invoke(): Any? = CurrentTimeSource()
}
