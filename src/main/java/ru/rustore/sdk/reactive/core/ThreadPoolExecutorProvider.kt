/*
 * Pool factory with three core threads and no queue, so extra tasks start new threads, which stop
 * after 10 idle seconds.
 */
package ru.rustore.sdk.reactive.core

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object ThreadPoolExecutorProvider : () -> ThreadPoolExecutor {
    override fun invoke(): ThreadPoolExecutor = ThreadPoolExecutor(
        3,
        Integer.MAX_VALUE,
        10L,
        TimeUnit.SECONDS,
        SynchronousQueue()
    )
}
