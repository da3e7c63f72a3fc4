package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.PayClient
import ru.rustore.sdk.pay.internal.network.signature.SignatureVerifier
import ru.rustore.sdk.pay.internal.payment.method.card.domain.CardPaymentUseCase

/**
 * The last branch casts this PayComponent to PayClientComponent, so the passed object must
 * implement both for that selector.
 */
class PaymentAndSignatureProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                return CardPaymentUseCase(dependencyContainer.paymentRepository, dependencyContainer.cardRepository, dependencyContainer.cardBindingRepository, dependencyContainer.activePurchaseRepository)
            }

            1 -> {
                // SignatureVerifier gets both the public key use case and the public key storage
                // from the same component.
                return SignatureVerifier(dependencyContainer.getPublicKeyUseCase, dependencyContainer.publicKeyStorage)
            }

            else -> {
                // This branch is created with the client component instead of the pay component.
                val component = dependencyContainer as PayClientComponent
                return PayClient(component.productInteractor, component.purchaseFlowInteractor, component.userInteractor, component.paymentInteractor)
            }
        }
    }
}
