/*
 * Observable that maps each source item to an inner Observable. It passes the mapper and the
 * backpressure strategy to a FlatMapObserver, which sits between the source and the downstream
 * observer.
 */
package ru.rustore.sdk.reactive.observable;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy;

public final class FlatMapObservable<T, R> extends Observable<R> {
    public final BackpressureStrategy backpressure;
    public final Function1<T, Observable<R>> mapper;
    public final Observable<T> source;

    public FlatMapObservable(Observable<T> source, Function1<? super T, ? extends Observable<R>> mapper, BackpressureStrategy backpressure) {
        this.source = source;
        // Unchecked cast that drops the wildcards so the field can hold the mapper with exact
        // types.
        this.mapper = (Function1<T, Observable<R>>) (Function1) mapper;
        this.backpressure = backpressure;
    }

    @Override
    public final void subscribe(Observer<R> observer) {
        // Nothing runs until subscribe is called; each call subscribes to the source again with a
        // new FlatMapObserver wrapping the given observer.
        this.source.subscribe(new FlatMapObserver(observer, this.mapper, this.backpressure));
    }
}
