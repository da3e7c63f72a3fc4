/*
 * Restores a Timeline.Window from a bundle, sends a second bundle route to h03, checks for
 * non-empty lists and non-negative longs, and passes D0 input to de.b. A static helper mixes a
 * string's hash with two integers.
 */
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
    @JvmField val kind: Int
) : Bundleable.Creator<Bundleable>,
    ListValidator<Any>,
    ValueValidator<Long>,
    dq,
    me {

    override fun fromBundle(bundle: Bundle): Bundleable = Timeline.Window.CREATOR.fromBundle(bundle)

    override fun fromBundle_2(bundle: Bundle): eq = h03.a(bundle)

    override fun isValid(list: List<Any>): Boolean = list.size >= 1

    override fun isValid(value: Long): Boolean = value >= 0L

    /**
     * Direct delegation with no use of kind.
     */
    override fun a(input: D0): jl = de.b(input)

    companion object {
        // Example: seed 1, extra 31 and value "a" (hashCode 97) give (97 + 1) * 31 = 3038; Int
        // overflow wraps silently.
        @JvmStatic
        fun b(seed: Int, extra: Int, value: String): Int =
            (value.hashCode() + seed) * extra
    }
}
