package com.google.android.exoplayer2

import android.os.Bundle
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.pz2
import com.yandex.mobile.ads.impl.ua0
import com.yandex.mobile.ads.impl.wa0
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class l1(
    @JvmField val b: Int
) : q.a,
    com.google.android.exoplayer2.util.g,
    ValueValidator<Long>,
    ListValidator<Any>,
    dq,
    ua0 {

    override fun fromBundle(bundle: Bundle): q {
        // The m1.a.g bundle is required, and a missing one throws NullPointerException from the !!
        // operator.
        val trackGroupArray = com.google.android.exoplayer2.source.P.i
            .fromBundle(bundle.getBundle(m1.a.g)!!) as com.google.android.exoplayer2.source.P
        // The fallback is zero-filled with one slot per trackGroupArray.b, matching the size of
        // the track group array.
        val trackGroupOrigins = com.google.common.base.h.a(
            bundle.getIntArray(m1.a.h),
            IntArray(trackGroupArray.b)
        )
        val isTrackGroupSelected = com.google.common.base.h.a(
            bundle.getBooleanArray(m1.a.i),
            BooleanArray(trackGroupArray.b)
        )
        // An absent entry reads as false.
        val wasDisabled = bundle.getBoolean(m1.a.j, false)
        return m1.a(trackGroupArray, wasDisabled, trackGroupOrigins, isTrackGroupSelected)
    }

    override fun fromBundle_2(bundle: Bundle): eq = pz2.a(bundle)

    override fun isValid(it: List<Any>): Boolean = it.size >= 1

    override fun isValid(value: Long): Boolean = value >= 0L

    /**
     * The cast throws ClassCastException for any key that is not drm.k.a.
     */
    override fun accept(key: Any?) {
        (key as com.google.android.exoplayer2.drm.k.a).a()
    }

    /**
     * Callers must handle these reflective exceptions, because this method declares them without
     * catching any.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun a(): Constructor<*> = wa0.b()
}
