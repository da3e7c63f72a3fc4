/*
 * Observable built from a block that receives an Emitter, with a separate processor for each
 * subscriber.
 */
package ru.rustore.sdk.reactive.observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy;
import ru.rustore.sdk.reactive.backpressure.processor.BackpressureProcessor;
import ru.rustore.sdk.reactive.backpressure.processor.BackpressureProcessors;

public final class ObservableCreate<T> extends Observable<T> {
    public final BackpressureStrategy backpressure;
    public final Function1<Emitter<T>, Unit> source;

    public ObservableCreate(BackpressureStrategy backpressure, Function1<? super Emitter<T>, Unit> source) {
        this.backpressure = backpressure;
        this.source = (Function1<Emitter<T>, Unit>) (Function1) source;
    }

    @Override
    public final void subscribe(Observer<T> observer) {
        // Builds a new processor for each subscription from the strategy and the observer; the
        // third argument is passed as null.
        BackpressureProcessor processor = BackpressureProcessors.create(this.backpressure, observer, null);
        // onSubscribe is called before the block, so the observer holds its Cancellable before the
        // block can emit anything.
        observer.onSubscribe(processor);
        // Unlike SingleCreate, this does not catch exceptions from the block, so they reach the
        // caller of subscribe.
        this.source.invoke(new Emitter<>(processor));
    }
}
