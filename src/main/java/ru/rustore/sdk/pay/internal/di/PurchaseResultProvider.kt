/*
 * Returns a GetPurchaseResultUseCase for selector 0, an AuthorizedSessionFactory for selector 1,
 * and otherwise a log string for a metrics event. Branches 0 and 1 cast the container to
 * PayComponent; the default branch casts it to MetricsEvent and reads its name.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.metrics.MetricsEvent
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionFactory
import ru.rustore.sdk.pay.internal.network.session.authorized.PaymentInfoStore
import ru.rustore.sdk.pay.internal.network.session.authorized.PaymentServiceConnector
import ru.rustore.sdk.pay.internal.purchase.result.domain.GetPurchaseResultUseCase

class PurchaseResultProvider(val selector: Int, val dependencyContainer: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val component = dependencyContainer as PayComponent
                val purchaseResultRepository = component.purchaseResultRepository
                return GetPurchaseResultUseCase(purchaseResultRepository)
            }

            1 -> {
                val internalPurchaseMetrics = (dependencyContainer as PayComponent).context
                // PaymentServiceConnector is referenced without a constructor call, so the factory
                // gets that object itself, while PaymentInfoStore is constructed new on every
                // invoke.
                val internalPaymentInfoRepository = PaymentServiceConnector
                val internalPurchaseAvailabilityChecker = PaymentInfoStore()
                return AuthorizedSessionFactory(
                    internalPurchaseMetrics,
                    internalPaymentInfoRepository,
                    internalPurchaseAvailabilityChecker
                )
            }

            else -> {
                return ("Insert new event with name: " + (dependencyContainer as MetricsEvent).name)
            }
        }
    }
}
