package com.google.android.exoplayer2

import android.os.Bundle
import com.yandex.div.core.DivPreloader
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import java.util.ArrayList

class o0 : q.a,
    DivPreloader.Callback,
    ValueValidator<Long>,
    ListValidator<Any> {

    override fun fromBundle(bundle: Bundle): q = p0(
        p0.a().apply {
            // Each absent entry falls back to the matching field of p0.J, so a partial bundle
            // keeps those values.
            val defaultValues = p0.J

            val loader = com.google.android.exoplayer2.util.b::class.java.classLoader
            com.google.android.exoplayer2.util.O.a_4
            // The class loader is set before any getParcelable call below, so parcelable entries
            // unmarshal with this library's classes.
            bundle.classLoader = loader

            a = bundle.getString(p0.K) ?: defaultValues.b
            b = bundle.getString(p0.L) ?: defaultValues.c
            c = bundle.getString(p0.M) ?: defaultValues.d
            d = bundle.getInt(p0.N, defaultValues.e)
            e = bundle.getInt(p0.O_2, defaultValues.f)
            f = bundle.getInt(p0.P, defaultValues.g_3)
            g = bundle.getInt(p0.Q, defaultValues.h)
            h = bundle.getString(p0.R) ?: defaultValues.j
            i = bundle.getParcelable<com.google.android.exoplayer2.metadata.a>(p0.S) ?: defaultValues.k
            j = bundle.getString(p0.T) ?: defaultValues.l
            k = bundle.getString(p0.U) ?: defaultValues.m
            l = bundle.getInt(p0.V, defaultValues.n)

            // Byte arrays are stored under numbered keys until the first missing one
            val initData = ArrayList<ByteArray>()
            var index = 0
            while (true) {
                // Each key is the base name plus the index in base 36. For example, indices 0, 10
                // and 35 give the suffixes _0, _a and _z.
                val key = "${p0.W}_${index.toString(36)}"
                // Reading stops at the first gap: if _1 is absent, _2 onward are ignored. A bundle
                // with no entries yields an empty list.
                val value = bundle.getByteArray(key) ?: break
                initData.add(value)
                index++
            }
            m = initData

            // There is no default here, so a missing entry leaves n null.
            n = bundle.getParcelable<com.google.android.exoplayer2.drm.d>(p0.X)
            o = bundle.getLong(p0.Y, defaultValues.q)
            p = bundle.getInt(p0.Z, defaultValues.r)
            q = bundle.getInt(p0.a0, defaultValues.s_2)
            r = bundle.getFloat(p0.b0, defaultValues.t)
            s = bundle.getInt(p0.c0, defaultValues.u)
            t = bundle.getFloat(p0.d0, defaultValues.v)
            // As with n, a missing entry leaves u null rather than taking a default.
            u = bundle.getByteArray(p0.e0)
            v = bundle.getInt(p0.f0, defaultValues.x)

            val stereoModeBundle = bundle.getBundle(p0.g0)
            // When the nested bundle is absent, w keeps whatever value the builder already has.
            if (stereoModeBundle != null) {
                w = com.google.android.exoplayer2.video.b.l.fromBundle(stereoModeBundle) as com.google.android.exoplayer2.video.b
            }

            x = bundle.getInt(p0.h0, defaultValues.z)
            y = bundle.getInt(p0.i0, defaultValues.A)
            z = bundle.getInt(p0.j0, defaultValues.B)
            A = bundle.getInt(p0.k0, defaultValues.C)
            B = bundle.getInt(p0.l0, com.google.android.exoplayer2.analytics.D)
            C = bundle.getInt(p0.m0, defaultValues.E)
            D = bundle.getInt(p0.o0, defaultValues.F)
            E = bundle.getInt(p0.p0, defaultValues.G)
            F = bundle.getInt(p0.n0, defaultValues.H)
        }
    )

    override fun isValid(it: List<Any>): Boolean = it.size >= 1

    override fun isValid(value: Long): Boolean = value >= 0L

    override fun finish(immediately: Boolean) {
        DivPreloader.a(immediately)
    }
}
