package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.PresentationMapper

/**
 * Each invocation builds a new mapper. Only the factory is shared.
 */
class PresentationMapperFactory() : Function0<PresentationMapper> {
    override operator fun invoke(): PresentationMapper = PresentationMapper()

    companion object {
        val instance = PresentationMapperFactory()
    }
}
