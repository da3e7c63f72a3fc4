package com.google.android.exoplayer2

import android.os.Bundle
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.h03
import io.appmetrica.analytics.impl.D0
import io.appmetrica.analytics.impl.de
import io.appmetrica.analytics.impl.jl
import io.appmetrica.analytics.impl.me

class k1(
    @JvmField val b: Int
) : q.a,
    ListValidator<Any>,
    ValueValidator<Long>,
    dq,
    me {

    override fun fromBundle(bundle: Bundle): q {
        val itemBundle = bundle.getBundle(j1.c.v)
        // A missing item bundle falls back to w0.h instead of failing.
        val item = if (itemBundle != null) w0.o.fromBundle(itemBundle) as w0 else w0.h
        // Absent time entries read as -9223372036854775807, one above Long.MIN_VALUE, not as zero.
        val firstTime = bundle.getLong(j1.c.w, -9223372036854775807L)
        val secondTime = bundle.getLong(j1.c.x, -9223372036854775807L)
        val thirdTime = bundle.getLong(j1.c.y, -9223372036854775807L)
        val firstFlag = bundle.getBoolean(j1.c.z, false)
        val secondFlag = bundle.getBoolean(j1.c.A, false)
        val nestedBundle = bundle.getBundle(j1.c.B)
        val nestedEntry = if (nestedBundle != null) (null as w0.e?)!!.m.fromBundle(nestedBundle) as w0.e else null
        val entryFlag = bundle.getBoolean(j1.c.C, false)
        // The offsets and indices default to 0 except secondOffset, which uses the same default as
        // the times.
        val firstOffset = bundle.getLong(j1.c.D, 0L)
        val secondOffset = bundle.getLong(j1.c.E, -9223372036854775807L)
        val firstIndex = bundle.getInt(j1.c.F, 0)
        val secondIndex = bundle.getInt(j1.c.G, 0)
        val thirdOffset = bundle.getLong(j1.c.H, 0L)

        val result = j1.c()
        result.b(
            j1.c.t, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag, nestedEntry,
            firstOffset, secondOffset, firstIndex, secondIndex, thirdOffset
        )
        // m is assigned after b runs, so the bundle's value replaces anything b left there.
        result.m = entryFlag
        return result
    }

    override fun fromBundle_2(bundle: Bundle): eq = h03.a(bundle)

    override fun isValid(list: List<Any>): Boolean = list.size >= 1

    override fun isValid(value: Long): Boolean = value >= 0L

    override fun a(input: D0): jl = de.b(input)

    companion object {
        @JvmStatic
        fun b(seed: Int, extra: Int, value: String): Int =
            (value.hashCode() + seed) * extra
    }
}
