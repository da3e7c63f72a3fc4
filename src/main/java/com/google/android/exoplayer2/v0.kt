/*
 * Restores MediaItem.AdsConfiguration from a bundle, checks for non-empty lists and non-negative
 * longs, and serves as a tooltip restrictor whose decisions go to com.yandex.div.core.i. It also
 * scores decoders by name and maps numeric codes to matching opening and closing brackets.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import android.view.View
import com.yandex.div.core.DivTooltipRestrictor
import com.yandex.div.core.view2.Div2View
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div2.Ab

class v0 : Bundleable.Creator<Bundleable>,
    DivTooltipRestrictor,
    ListValidator<Any>,
    ValueValidator<Long> {

    override fun fromBundle(bundle: Bundle): Bundleable = MediaItem.AdsConfiguration.CREATOR.fromBundle(bundle)

    override fun isValid(it: List<Any>): Boolean = it.size >= 1

    override fun isValid(value: Long): Boolean = value >= 0L

    override fun getTooltipShownCallback(): DivTooltipRestrictor.DivTooltipShownCallback? {
        // i.a is called with this first, and then no callback is reported.
        com.yandex.div.core.i.a(this)
        return null
    }

    /**
     * All four arguments go unchanged to i.b, which decides.
     */
    override fun canShowTooltip(
        view: Div2View,
        targetView: View,
        actionAnimation: Ab,
        flag: Boolean
    ): Boolean = com.yandex.div.core.i.b(view, targetView, actionAnimation, flag)

    /**
     * Decoder names starting with OMX.google score 1 and all others 0. The cast throws if the
     * candidate is not a MediaCodecInfo.
     */
    fun a(candidate: Any?): Int =
        if ((candidate as com.google.android.exoplayer2.mediacodec.MediaCodecInfo).name.startsWith("OMX.google")) 1 else 0

    companion object {
        /**
         * Codes 1 and 3 give a brace and 2 and 4 give a square bracket; any other code, such as 0,
         * throws NullPointerException.
         */
        @JvmStatic
        fun b(leftBracketResId: Int): Char = when (leftBracketResId) {
            1, 3 -> '{'
            2, 4 -> '['
            else -> throw NullPointerException()
        }

        /**
         * Same codes as b, so b(2) and c(2) give the matching pair of square brackets.
         */
        @JvmStatic
        fun c(rightBracketResId: Int): Char = when (rightBracketResId) {
            1, 3 -> '}'
            2, 4 -> ']'
            else -> throw NullPointerException()
        }
    }
}
