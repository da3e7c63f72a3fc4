/*
 * Returns a user scoring interactor for mode 0 or an application purchase use case for mode 1,
 * each built from a PayComponent. For any other mode it returns a text line that embeds the
 * container cast to MetricsEvent.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.domain.PurchaseApplicationUseCase
import ru.rustore.sdk.pay.internal.UserScoringInteractor
import ru.rustore.sdk.metrics.MetricsEvent

internal class UserScoringFactory(
	val mode: Int,
	val container: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> UserScoringInteractor(
                userRepository = (container as PayComponent).userSessionHolder,
                deviceScoringRepository = container.deviceScoringRepository,
            )
            1 -> PurchaseApplicationUseCase(
                (container as PayComponent).applicationPurchaseRepository,
            )
            else -> "MetricsClient enqueue ${container as MetricsEvent}"
        }
    }
}
