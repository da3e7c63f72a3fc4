/*
 * Lazy factory that builds a HandlerScheduler over a new Handler on the main looper.
 */
package ru.rustore.sdk.reactive.core

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Scheduler {
    override fun invoke(): Scheduler {
        val handler = Handler(Looper.getMainLooper())
        return HandlerScheduler(handler)
    }
}
