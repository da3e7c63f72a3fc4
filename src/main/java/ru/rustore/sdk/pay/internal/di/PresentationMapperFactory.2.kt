package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.PaymentStateUiMapper

/**
 * Each invoke yields a new PaymentStateUiMapper that needs no other dependencies.
 */
internal object PresentationMapperFactory : Function0<Any> {
    override fun invoke(): Any = PaymentStateUiMapper()
}
