/*
 * Builds one of three objects from values of the owning PayComponent, chosen by kind. Kind 0 gives
 * an ApplicationPurchaseRepository over the remote and local purchase sources, kind 1 gives a
 * NavigationRouter over the navigator holder, and any other kind gives a PublicKeyRepository.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.connection.RequestFactory
import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyRemoteSource
import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyRepository
import ru.rustore.sdk.pay.internal.presentation.navigation.FragmentNavigator
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouter
import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseLocalSource
import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseRemoteSource
import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseRepository

class NavigationRouterFactory(private val owner: PayComponent, private val kind: Int) : () -> Any {
    /**
     * In the last branch the key store and verifier values are passed without casts, so their
     * declared types must already fit the constructor.
     */
    override fun invoke(): Any = when(kind) {
        0 -> ApplicationPurchaseRepository(owner.applicationPurchaseRemoteSource.value as ApplicationPurchaseRemoteSource, owner.applicationPurchaseLocalSource.value as ApplicationPurchaseLocalSource)
        1 -> NavigationRouter(owner.navigatorHolder.value as FragmentNavigator)
        else -> PublicKeyRepository(owner.publicKeyApi.value as PublicKeyRemoteSource, owner.publicKeyStore.value, owner.publicKeyVerifier.value)
    }
}
