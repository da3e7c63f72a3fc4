/*
 * Creates a PaymentRouter, an InstallIdRepository, or an AuthorizedSessionContext depending on the
 * selector. Branches 0 and 1 expect a PayComponent container; the last expects an Android Context.
 * Branch 1 also sets the shared InstallIdentifierComponent.instance, so it succeeds only while
 * that field is still null.
 */
package ru.rustore.sdk.pay.internal.di

import android.content.Context
import ru.rustore.sdk.install.identifier.internal.di.InstallIdentifierComponent
import ru.rustore.sdk.install.identifier.model.InstallIdentifierException
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionContext
import ru.rustore.sdk.pay.internal.presentation.navigation.router.PaymentRouter
import ru.rustore.sdk.pay.internal.purchase.product.data.InstallIdRepository
import ru.rustore.sdk.user.profile.model.UserProfile

class MixedServiceProvider(
    val selector: Int,
    val dependencyContainer: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val navigator = (dependencyContainer as PayComponent).navigatorHolder
                return PaymentRouter(navigator)
            }

            1 -> {
                val context = (dependencyContainer as PayComponent).context
                InstallIdentifierComponent.Factory()
                // The component may be created only once; a second creation fails.
                val component = synchronized(InstallIdentifierComponent.Factory::class.java) {
                    if (InstallIdentifierComponent.instance != null) {
                        throw InstallIdentifierException.AlreadyInitialized()
                    }
                    InstallIdentifierComponent(context).also { InstallIdentifierComponent.instance = it }
                }
                return InstallIdRepository(component.installIdentifierProvider)
            }

            else -> {
                val context = dependencyContainer as Context
                // A new UserProfile is built from the same context and passed straight into the
                // session context.
                return UserProfile(context).let {
                    AuthorizedSessionContext(context, it)
                }
            }
        }
    }
}
