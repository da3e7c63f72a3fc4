/*
 * Turns an authorization flag into a session Single. When the flag is true, it runs
 * AuthorizedPaymentInfoLoader through AuthorizedSessionMapper on the IO scheduler. When it is
 * false, it delegates to the repository's anonymous fetch, which caches its result. Neither branch
 * records the session as active, unlike SessionRepository.fetchUserSession.
 */
package ru.rustore.sdk.pay.internal.network.session

import kotlinx.coroutines.SingleMapper

import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedPaymentInfoLoader
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionMapper
import ru.rustore.sdk.reactive.core.Schedulers
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleCreate
import ru.rustore.sdk.reactive.single.subscribeOn

internal class AuthorizedSessionLoader(
    private val repository: SessionRepository
) : (Boolean) -> Single<SessionContract> {

    override operator fun invoke(isAuthorized: Boolean): Single<SessionContract> {
        return if (isAuthorized) {
            val authorizedSessionDataSource = repository.remoteAuthorizedSessionDataSource
            // This matches the authorized branch of fetchUserSession, except that the loader here
            // receives true instead of false.
            SingleMapper.map(
                SingleCreate(
                    AuthorizedPaymentInfoLoader(
                        authorizedSessionDataSource.serviceBinder,
                        authorizedSessionDataSource.context,
                        true
                    )
                ),
                AuthorizedSessionMapper(authorizedSessionDataSource.responseMapper)
            ).subscribeOn(Schedulers.io())
        } else {
            repository.fetchAnonymousSession()
        }
    }
}
