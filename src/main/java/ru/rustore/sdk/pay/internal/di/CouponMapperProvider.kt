/*
 * Builds an object chosen by index from an untyped source, and the cast depends on that index.
 * Indexes 0 and 1 treat source as a PayComponent and return a coupon-list mapper or a URL data
 * source over its options. Any other index treats source as a TracerUserAgentSource and returns a
 * ReplyIgnoredCallback. A source of the wrong type for its index fails with ClassCastException.
 */
package ru.rustore.sdk.pay.internal.di

import android.content.Context
import ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponListMapper
import ru.rustore.sdk.pay.internal.url.data.UrlDataSource

class CouponMapperProvider(
    val index: Int,
    val source: Any,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> CouponListMapper(
        (source as PayComponent).couponMapper.value
    )
            1 -> UrlDataSource(
        (source as PayComponent).options
    )
            else -> {
                // Context and library package name come from the holder; when the http.agent
                // system property is null, a fixed Dalvik string takes its place.
                val holder = source as com.google.android.gms.common.api.internal.TracerUserAgentSource
                val context = holder.context as Context
                val libraryPackageName = holder.libraryPackageName as String
                val packageName = context.packageName
                // The user agent is built but not kept.
                StringBuilder("TracerSDK/1.1.1 Lib/").append(libraryPackageName).append(" App/")
                    .append(packageName).append(" ")
                    .append(
                        System.getProperty("http.agent")
                            ?: "Dalvik/Unknown (Linux; U; Android Unknown; Device Unknown Build/Unknown)"
                    )
                    .toString()
                com.google.android.gms.maps.internal.ReplyIgnoredCallback(1)
            }
        }
    }
}
