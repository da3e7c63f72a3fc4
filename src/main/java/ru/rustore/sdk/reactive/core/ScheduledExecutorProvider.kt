/*
 * Lazy factory for a ScheduledThreadPoolExecutor with one core thread for delayed actions.
 */
package ru.rustore.sdk.reactive.core

import java.util.concurrent.ScheduledThreadPoolExecutor

internal object ScheduledExecutorProvider : () -> ScheduledThreadPoolExecutor {
    override fun invoke(): ScheduledThreadPoolExecutor =
        ScheduledThreadPoolExecutor(1)
}
