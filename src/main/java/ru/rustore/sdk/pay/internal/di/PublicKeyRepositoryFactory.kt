/*
 * Creates a new PublicKeyVerifier each time it is invoked, taking no inputs.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyVerifier

internal object PublicKeyRepositoryFactory : Function0<Any> {
    override fun invoke(): Any = PublicKeyVerifier()
}
