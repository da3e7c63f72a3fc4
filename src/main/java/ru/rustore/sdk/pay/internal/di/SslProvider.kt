/*
 * Supplies a new SslContextProvider on every invoke, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.ssl.SslContextProvider

object SslProvider : () -> Any? {
    override fun invoke(): Any? = SslContextProvider()
}
