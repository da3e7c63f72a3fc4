/*
 * Wraps the BackpressureProcessor that ObservableCreate builds for each subscriber; the source
 * block receives this wrapper.
 */
package ru.rustore.sdk.reactive.observable;

import ru.rustore.sdk.reactive.backpressure.processor.BackpressureProcessor;

public final class Emitter<T> {
    public final BackpressureProcessor<T> processor;

    public Emitter(BackpressureProcessor<T> processor) {
        this.processor = processor;
    }
}
