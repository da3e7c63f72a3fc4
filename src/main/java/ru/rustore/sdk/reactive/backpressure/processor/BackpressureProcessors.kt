package ru.rustore.sdk.reactive.backpressure.processor

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.core.Scheduler
import ru.rustore.sdk.reactive.observable.Observer

object BackpressureProcessors {

    /**
     * A processor delivering to [observer]; on [dispatcher]'s thread when one is given, otherwise
     * on the thread that drains.
     */
    @JvmStatic
    fun <T> create(
        strategy: BackpressureStrategy,
        observer: Observer<T>,
        dispatcher: Scheduler?,
    ): BackpressureProcessor<T> = when (strategy) {
        is BackpressureStrategy.DefaultBackpressureStrategy -> BackpressureProcessor(observer, dispatcher)
    }
}
