/*
 * A set of callback adapters sharing one kind code: a Guava function that wraps a Clock in a
 * DefaultAnalyticsCollector, a listener event, a value validator and y91. invoke and isValid
 * choose their branch from kind, while apply ignores it. Static helpers null-check parsing inputs
 * and wrap a type and value pair in a new map.
 */
package com.google.android.datatransport.runtime

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div2.Wc
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91
import org.json.JSONObject
import java.util.HashMap

/**
 * Every interface method here picks its behaviour from kind, so one instance serves only the branch
 * its code selects.
 */
class a(
    @JvmField val kind: Int
) : com.google.common.base.Function<Any?, Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>,
    ValueValidator<Any>,
    y91 {

    // The arguments are ignored; this form always selects the analytics event branch.
    constructor(key: com.google.android.exoplayer2.analytics.b.EventTime, firstValue: Int, secondValue: Int) : this(2)

    /**
     * The cast throws ClassCastException when input is not a Clock, whatever kind is.
     */
    override fun apply(input: Any?): Any = DefaultAnalyticsCollector(input as com.google.android.exoplayer2.util.Clock)

    override fun invoke(event: Any) {
        when (kind) {
            // Kind 2 only reads the event's class after the cast, so a wrong event type throws and
            // nothing else happens; every other kind sends a first-frame notice to a y72 listener.
            2 -> {
                (event as com.google.android.exoplayer2.analytics.b).javaClass
                return
            }
            else -> {
                (event as y72).onRenderedFirstFrame()
                return
            }
        }
    }

    /**
     * For example, kind 4 accepts 0L but rejects -1L, kind 5 rejects 0.0, and any other kind
     * accepts the closed range, so 1.0 passes and 1.01 fails.
     */
    override fun isValid(value: Any): Boolean = when (kind) {
        4 -> (value as Long) >= 0L
        5 -> (value as Double) > 0.0
        else -> {
            val p = value as Double
            p >= 0.0 && p <= 1.0
        }
    }

    companion object {
        @JvmStatic
        fun a(environment: ParsingEnvironment?, environmentName: String, json: JSONObject?, jsonName: String): Wc {
            // checkNotNullParameter throws NullPointerException and uses the given name to label
            // the null parameter.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, environmentName)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, jsonName)
            // The same shared builtInParserComponent is returned for every non-null input.
            return builtInParserComponent
        }

        @JvmStatic
        fun b(type: Class<*>, value: com.google.firebase.encoders.proto.a): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            // The result holds exactly one entry, keyed by the class.
            map.put(type, value)
            return map
        }
    }
}
