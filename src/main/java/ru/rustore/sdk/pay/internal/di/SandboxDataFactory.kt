/*
 * Builds a Router over the component's navigator holder for kind 0, and a SandboxDataSource over a
 * SessionRepository for any other kind. The second branch casts the owner to DependencyContainer,
 * so it throws ClassCastException unless the given PayComponent is also one.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.SessionRepository
import ru.rustore.sdk.pay.internal.presentation.navigation.FragmentNavigator
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router
import ru.rustore.sdk.pay.internal.sandbox.data.SandboxDataSource

class SandboxDataFactory(private val owner: PayComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when(kind) {
        0 -> Router(owner.navigatorHolder.value as FragmentNavigator)
        else -> run { val container = owner as DependencyContainer; SandboxDataSource(container.api.value as SessionRepository) }
    }
}
