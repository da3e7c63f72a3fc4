package ru.rustore.sdk.reactive.observable;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy;

public final class MapOperators {
    /**
     * transform must return an Observable per item, because FlatMapObservable expects one.
     */
    public static FlatMapObservable flatMap(Observable observable, Function1 transform) {
        return new FlatMapObservable<>(observable, transform, new BackpressureStrategy.DefaultBackpressureStrategy());
    }
}
