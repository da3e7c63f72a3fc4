/*
 * Each invoke builds one of three objects, chosen by kind: a presentation mapper from the owner's
 * mapper source, a device id provider over the owner's context, or a session manager holder over
 * the container's api.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.deviceid.DeviceIdProvider
import ru.rustore.sdk.pay.internal.network.session.SessionRepository
import ru.rustore.sdk.pay.internal.presentation.mapper.PresentationMapper
import ru.rustore.sdk.pay.internal.presentation.mapper.PresentationMapperSource
import ru.rustore.sdk.pay.internal.purchase.domain.SessionManagerHolder

/**
 * Kind 2 and above cast the owner to DependencyContainer, so such an owner must also be one.
 */
class PresentationMapperOrDeviceIdFactory(private val owner: PayComponent, private val kind: Int) : () -> Any {
    /**
     * Negative kinds also fall to the else branch, so they too need an owner that is a
     * DependencyContainer.
     */
    override fun invoke(): Any = when(kind) {
        // The source's value is cast, so a value of any other type throws ClassCastException.
        0 -> PresentationMapper(owner.presentationMapperSource.value as PresentationMapperSource)
        1 -> DeviceIdProvider(owner.context)
        else -> run { val container = owner as DependencyContainer; SessionManagerHolder(container.api.value as SessionRepository) }
    }
}
