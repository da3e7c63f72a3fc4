/*
 * Returns GetSandboxModeUseCaseImpl or GetPurchasesUseCase, each built from a PayComponent
 * repository, for selectors 0 and 1; any other selector expects a String container and returns a
 * delete log message that names it.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.domain.usecase.GetSandboxModeUseCaseImpl
import ru.rustore.sdk.pay.internal.purchase.domain.GetPurchasesUseCase

class MixedUseCaseProvider(val selector: Int, val dependencyContainer: Any) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> GetSandboxModeUseCaseImpl((dependencyContainer as PayComponent).couponRepository)
        1 -> {
            val component = dependencyContainer as PayComponent
            val purchaseRepository = component.purchaseRepository
            GetPurchasesUseCase(purchaseRepository)
        }

        else -> {
            ("Delete id's from storage " + (dependencyContainer as String))
        }
    }
}
