/*
 * Creates a new PublicKeyCache on every invocation, with no arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyCache

internal object PublicKeyDataFactory : Function0<Any> {
    override fun invoke(): Any = PublicKeyCache()
}
