/*
 * Produces a new SignatureProvider on every call and needs no container.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.signature.SignatureProvider

internal object SignatureProviderFactory : () -> Any {
    override fun invoke(): Any {
        return SignatureProvider()
    }
}
