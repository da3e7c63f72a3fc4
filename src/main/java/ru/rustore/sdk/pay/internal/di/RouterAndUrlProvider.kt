/*
 * Creates a ResultRouter for selector 0 or a PaymentLauncher for any other selector. Both receive
 * the PayComponent's navigatorHolder, and the launcher also takes the payment type and URL
 * repositories.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.PaymentLauncher
import ru.rustore.sdk.pay.internal.presentation.navigation.router.ResultRouter

class RouterAndUrlProvider(val dependencyContainer: PayComponent, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                return ResultRouter(dependencyContainer.navigatorHolder)
            }

            else -> {
                return PaymentLauncher(dependencyContainer.paymentTypeRepository, dependencyContainer.urlRepository, dependencyContainer.navigatorHolder)
            }
        }
    }
}
