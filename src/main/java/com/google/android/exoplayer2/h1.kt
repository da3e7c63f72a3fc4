package com.google.android.exoplayer2

import android.net.Uri
import android.os.Bundle
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.vr0

class h1(
    @JvmField val b_3: Int
) : q.a,
    ListValidator<Any>,
    ValueValidator<Long>,
    dq {

    /**
     * b_3 selects what is restored: 0 builds i1, 1 builds a_2, and any other code builds video.b.
     */
    override fun fromBundle(bundle: Bundle): q = when (b_3) {
        0 -> {
            // Bundles whose Z0.b entry is not 3 are rejected. A missing entry reads as -1 and
            // fails too.
            com.google.android.exoplayer2.util.a.b(bundle.getInt(Z0.b, -1) == 3)
            // The value under i1.g is read only when i1.f is set; otherwise the no-argument form
            // is used.
            if (bundle.getBoolean(i1.f, false)) {
                i1(bundle.getBoolean(i1.g, false))
            } else {
                i1()
            }
        }

        1 -> {
            val timeUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a.a_2.j)
            val removedAdGroupCount = bundle.getInt(com.google.android.exoplayer2.source.ads.a.a_2.k)
            val adGroupIndex = bundle.getInt(com.google.android.exoplayer2.source.ads.a.a_2.q)
            val uris = bundle.getParcelableArrayList<Uri>(com.google.android.exoplayer2.source.ads.a.a_2.l)
            val originalCounts = bundle.getIntArray(com.google.android.exoplayer2.source.ads.a.a_2.m)
            val ads = bundle.getLongArray(com.google.android.exoplayer2.source.ads.a.a_2.n)
            val contentDurationUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a.a_2.o)
            val isServerSideInserted = bundle.getBoolean(com.google.android.exoplayer2.source.ads.a.a_2.p)
            // Missing arrays become empty ones, so the constructor never receives null. Missing
            // scalars read as Bundle's 0 or false defaults.
            com.google.android.exoplayer2.source.ads.a.a_2(
                timeUs,
                removedAdGroupCount,
                adGroupIndex,
                originalCounts ?: IntArray(0),
                uris?.toTypedArray() ?: emptyArray<Uri>(),
                ads ?: LongArray(0),
                contentDurationUs,
                isServerSideInserted
            )
        }

        else -> com.google.android.exoplayer2.video.b(
            bundle.getInt(com.google.android.exoplayer2.video.b.h, -1),
            bundle.getInt(com.google.android.exoplayer2.video.b.i, -1),
            bundle.getInt(com.google.android.exoplayer2.video.b.j, -1),
            bundle.getByteArray(com.google.android.exoplayer2.video.b.k)
        )
    }

    override fun fromBundle_2(bundle: Bundle): eq = vr0.a(bundle)

    override fun isValid(list: List<Any>): Boolean = list.size >= 1

    /**
     * Code 4 also rejects zero, while every other code accepts it.
     */
    override fun isValid(value: Long): Boolean = when (b_3) {
        4 -> value > 0L
        else -> value >= 0L
    }
}
