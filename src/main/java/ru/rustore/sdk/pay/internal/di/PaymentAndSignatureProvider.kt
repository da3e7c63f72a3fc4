/*
 * Builds a CardPaymentUseCase for selector 0 and a SignatureVerifier for selector 1 from
 * PayComponent properties, and a PayClient for any other selector. The parameter is declared as
 * PayComponent, yet the last branch casts it to DependencyContainer, so that branch succeeds only
 * when the object passed in is of both types.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.PayClient
import ru.rustore.sdk.pay.internal.network.signature.SignatureVerifier
import ru.rustore.sdk.pay.internal.payment.method.card.domain.CardPaymentUseCase

class PaymentAndSignatureProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                return CardPaymentUseCase(dependencyContainer.paymentRepository, dependencyContainer.cardRepository, dependencyContainer.cardRepository, dependencyContainer.activePurchaseRepository)
            }

            1 -> {
                // The verifier gets the public key use case and the key store, in that order.
                return SignatureVerifier(dependencyContainer.publicKeyUseCase, dependencyContainer.publicKeyStore)
            }

            else -> {
                // This branch is created with the client component instead of the pay component.
                val component = dependencyContainer as DependencyContainer
                return PayClient(component.productInteractor, component.purchaseInteractor, component.userScoringInteractor, component.payInteractor)
            }
        }
    }
}
