/*
 * Builds a PublicKeyRepository for variant 0, a PaySberPayUseCase for variant 1 and a PublicKeyApi
 * for any other variant, all from one PayComponent. The last branch also casts the component to
 * DependencyContainer to reach its api value, cast there to SessionRepository.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyApi
import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyRemoteDataSource
import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyRepository
import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyStorage
import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyVerifier
import ru.rustore.sdk.pay.internal.network.session.SessionRepository
import ru.rustore.sdk.pay.internal.payment.data.PaymentRepository
import ru.rustore.sdk.pay.internal.payment.method.sberpay.domain.PaySberPayUseCase
import ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseLocalDataSource
import ru.rustore.sdk.pay.internal.url.data.PaymentUrlRepository

internal class SignatureOrSberPayFactory(val component: PayComponent, val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        // The publicKeyApi property is cast to PublicKeyRemoteDataSource, so the repository gets
        // that property's object under that type, along with the stored keys and the verifier.
        0 -> PublicKeyRepository((component.publicKeyApi.value as PublicKeyRemoteDataSource), (component.publicKeyStore.value as PublicKeyStorage), (component.publicKeyVerifier.value as PublicKeyVerifier))
        // The SberPay use case takes the same three dependencies, in the same order, as the SBP
        // use case in AnalyticsOrSbpFactory.
        1 -> PaySberPayUseCase((component.paymentRepository.value as PaymentRepository), (component.urlRepository.value as PaymentUrlRepository), (component.activePurchaseLocalDataSource.value as ActivePurchaseLocalDataSource))
        else -> PublicKeyApi((component as DependencyContainer).api.value as SessionRepository) }


    }
