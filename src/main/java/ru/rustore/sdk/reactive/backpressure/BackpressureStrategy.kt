package ru.rustore.sdk.reactive.backpressure

/**
 * How a [ru.rustore.sdk.reactive.backpressure.processor.BackpressureProcessor] holds items that
 * arrive faster than they are delivered.
 */
sealed class BackpressureStrategy {

    /**
     * Keeps every item, in order, until it is delivered.
     */
    class DefaultBackpressureStrategy : BackpressureStrategy()
}
