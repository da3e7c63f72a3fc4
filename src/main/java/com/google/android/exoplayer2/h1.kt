/*
 * Rebuilds Bundleable objects whose type is chosen by kind, hands a second bundle route to vr0,
 * and validates lists and longs. The Long check also depends on kind.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.dq
import com.yandex.mobile.ads.impl.eq
import com.yandex.mobile.ads.impl.vr0

class h1(
    @JvmField val kind: Int
) : Bundleable.Creator<Bundleable>,
    ListValidator<Any>,
    ValueValidator<Long>,
    dq {

    /**
     * kind selects what is restored: 0 builds a ThumbRating, 1 an AdGroup, and any other code a
     * ColorInfo.
     */
    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        0 -> ThumbRating.CREATOR.fromBundle(bundle)
        1 -> com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
        else -> com.google.android.exoplayer2.video.ColorInfo.CREATOR.fromBundle(bundle)
    }

    /**
     * This route ignores kind.
     */
    override fun fromBundle_2(bundle: Bundle): eq = vr0.a(bundle)

    /**
     * Only empty lists are rejected.
     */
    override fun isValid(list: List<Any>): Boolean = list.size >= 1

    /**
     * Kind 4 needs a strictly positive value: 0L fails for kind 4 but passes for every other kind.
     */
    override fun isValid(value: Long): Boolean = when (kind) {
        4 -> value > 0L
        else -> value >= 0L
    }
}
