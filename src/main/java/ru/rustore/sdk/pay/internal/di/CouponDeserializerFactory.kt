/*
 * Produces a new CouponDeserializer instance on each invocation, taking no inputs.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.deserializer.CouponDeserializer

internal object CouponDeserializerFactory : Function0<Any> {
    override fun invoke(): Any = CouponDeserializer()
}
