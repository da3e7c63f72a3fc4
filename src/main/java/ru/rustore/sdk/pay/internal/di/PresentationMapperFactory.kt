/*
 * Holds two no-argument factories. PresentationMapperFactory returns a new PresentationMapper on
 * each call and exposes one shared instance, and PaymentStateUiMapperFactory returns a new
 * PaymentStateUiMapper typed as Any.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.PaymentStateUiMapper
import ru.rustore.sdk.pay.internal.presentation.mapper.PresentationMapper

class PresentationMapperFactory() : Function0<PresentationMapper> {
    override operator fun invoke(): PresentationMapper = PresentationMapper()

    companion object {
        val instance = PresentationMapperFactory()
    }
}

internal object PaymentStateUiMapperFactory : Function0<Any> {
    override fun invoke(): Any = PaymentStateUiMapper()
}
