/*
 * Restores a Tracks.Group from a bundle, sends a second bundle route to pz2, checks for non-empty
 * lists and non-negative longs, and notifies a DRM event dispatcher that keys loaded. The ua0
 * method gets a constructor through wa0.b, which may fail with reflection exceptions.
 */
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
    @JvmField val kind: Int
) : Bundleable.Creator<Bundleable>,
    com.google.android.exoplayer2.util.Consumer<Any>,
    ValueValidator<Long>,
    ListValidator<Any>,
    dq,
    ua0 {

    override fun fromBundle(bundle: Bundle): Bundleable = Tracks.Group.CREATOR.fromBundle(bundle)

    /**
     * Unlike fromBundle, this returns an eq built by pz2.
     */
    override fun fromBundle_2(bundle: Bundle): eq = pz2.a(bundle)

    /**
     * A list with one element passes, and an empty list fails.
     */
    override fun isValid(it: List<Any>): Boolean = it.size >= 1

    override fun isValid(value: Long): Boolean = value >= 0L

    /**
     * The cast throws ClassCastException for any key that is not an EventDispatcher.
     */
    override fun accept(key: Any) {
        (key as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
    }

    /**
     * Kotlin has no checked exceptions, so these are declared here for Java callers that must
     * catch them.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun a(): Constructor<*> = wa0.b()
}
