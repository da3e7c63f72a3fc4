/*
 * Two validators: a list must have at least one element, and a double must lie in the closed range
 * 0 to 1. Static helpers join five strings, either returning the builder for further appends or
 * the finished String.
 */
package com.google.android.exoplayer2

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

class a0(
    @JvmField val kind: Int
) : ListValidator<Any>,
    ValueValidator<Double> {

    override fun isValid(list: List<Any>): Boolean = list.size >= 1

    /**
     * 0.0 and 1.0 both pass, and NaN fails because both comparisons are false.
     */
    override fun isValid(value: Double): Boolean = value >= 0.0 && value <= 1.0

    companion object {
        /**
         * The builder is returned so callers can keep appending.
         */
        @JvmStatic
        fun b(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
            StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth)

        @JvmStatic
        fun a(first: String, second: String, third: String, fourth: String, fifth: String): String =
            StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth)
                .toString()
    }
}
