/*
 * Builds a public key store over the container's certificate preferences for mode 0, or a purchase
 * result use case over its repository for any other mode.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyStore
import ru.rustore.sdk.pay.internal.purchase.result.domain.PurchaseResultUseCase

internal class PublicKeyStoreFactory(
	val container: PayComponent,
	val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> PublicKeyStore(container.publicCertificatePrefs)
            else -> PurchaseResultUseCase(container.purchaseResultRepository)
        }
    }
}
