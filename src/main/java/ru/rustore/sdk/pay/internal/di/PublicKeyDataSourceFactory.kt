/*
 * Returns a new PublicKeyDataSource on every call, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyDataSource

internal object PublicKeyDataSourceFactory : () -> Any {
    override fun invoke(): Any {
        return PublicKeyDataSource()
    }
}
