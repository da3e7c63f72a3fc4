/*
 * Builds one of three values, chosen by the selector fixed at construction: a CouponDeserializer,
 * an AnonymousSession, or a log message string. The untyped container is cast differently in each
 * branch, so the caller must pair each selector with a container of the matching type.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.metrics.internal.MetricsEventRecord
import ru.rustore.sdk.pay.internal.coupon.data.deserializer.CouponDeserializer
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSession
import ru.rustore.sdk.pay.internal.network.session.anonymous.Authenticator

class CouponDeserializerProvider(val selector: Int, val dependencyContainer: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val component = dependencyContainer as PayComponent
                val couponDeserializer = component.couponDeserializer
                return CouponDeserializer(couponDeserializer)
            }

            1 -> {
                val component = dependencyContainer as PayComponent
                // The value read from anonymousSessionApi is cast to AnonymousSessionContext, and
                // any other type throws ClassCastException.
                val anonymousSessionApi = component.anonymousSessionApi.value as ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionContext
                val internalAuthGatewayService = Authenticator()
                return AnonymousSession(anonymousSessionApi, internalAuthGatewayService)
            }

            else -> {
                // Any selector other than 0 or 1 lands here, and the container must then be a
                // MetricsEventRecord.
                return ("Create row in storage MetricsEventUuid(value=" + (dependencyContainer as MetricsEventRecord).uuid + ")")
            }
        }
    }
}
