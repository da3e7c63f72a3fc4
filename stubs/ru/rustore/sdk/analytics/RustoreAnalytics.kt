// Stand-in for the RuStore analytics SDK (ru.rustore.sdk.analytics): it hands events to the RuStore app's analytics
// service, which is not rebuilt here; an event sent without the app fails as the SDK does then.
package ru.rustore.sdk.analytics

import android.content.Context
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException

object RustoreAnalytics {
    fun sendEvent(context: Context, eventName: String, parameters: Map<String, String>): Unit =
        throw RuStoreNotInstalledException()
}
