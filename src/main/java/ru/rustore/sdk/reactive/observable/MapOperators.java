package ru.rustore.sdk.reactive.observable;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy;

public final class MapOperators {
    /**
     * transform must return an Observable per item, because MapObservable2 expects one.
     */
    public static MapObservable2 map(Observable observable, Function1 transform) {
        return new MapObservable2<>(observable, transform, new BackpressureStrategy.DefaultBackpressureStrategy());
    }
}
