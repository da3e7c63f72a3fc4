package ru.rustore.sdk.pay.internal.di

import android.content.Context

/**
 * The pay SDK's provider, one class for several kinds; kind 2: the pay component's preferences in the given context.
 */
class ContextValueProvider(val kind: Int, val source: Any) : () -> Any {
    override fun invoke(): Any =
        (source as Context).getSharedPreferences("ru.rustore.sdk.pay", Context.MODE_PRIVATE)
}
