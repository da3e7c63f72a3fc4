/*
 * Builds one value per call, picked by mode. Modes 0 and 1 cast the container to PayComponent and
 * wrap its fields. Any other mode casts it to MetricsComponent, so a container of the wrong type
 * throws ClassCastException.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponMapper
import ru.rustore.sdk.pay.internal.network.publickey.domain.PublicKeyUseCase
import ru.rustore.sdk.metrics.internal.MetricsComponent

internal class CouponMapperOrPublicKeyProvider(
	val mode: Int,
	val container: Any,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> CouponMapper(
                timeRepository = (container as PayComponent).timeProvider,
                statusMapper = container.couponStatusMapper,
                typeMapper = container.couponTypeMapper,
            )
            1 -> PublicKeyUseCase((container as PayComponent).publicKeyApi)
            else -> {
                (container as MetricsComponent).transport.sendQueued()
                // The queue flush is only a side effect, so the caller gets Unit back.
                Unit
            }
        }
    }
}
