/*
 * Restores a Format from a bundle, checks for non-negative longs and non-empty lists, and passes
 * the preloader finish flag to DivPreloader.a.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import com.yandex.div.core.DivPreloader
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

class o0 : Bundleable.Creator<Bundleable>,
    DivPreloader.Callback,
    ValueValidator<Long>,
    ListValidator<Any> {

    override fun fromBundle(bundle: Bundle): Bundleable = Format.CREATOR.fromBundle(bundle)

    override fun isValid(it: List<Any>): Boolean = it.size >= 1

    override fun isValid(value: Long): Boolean = value >= 0L

    override fun finish(immediately: Boolean) {
        // The flag is passed through unchanged.
        DivPreloader.a(immediately)
    }
}
