/*
 * Supplies a new HttpClientFactory on every invoke, taking no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.HttpClientFactory

object NetworkProvider : () -> Any? {
    override fun invoke(): Any? = HttpClientFactory()
}
