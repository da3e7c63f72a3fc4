/*
 * Base type for push-based streams; each subclass defines subscribe. Both create methods build an
 * ObservableCreate with a new default backpressure strategy.
 */
package ru.rustore.sdk.reactive.observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy;

public abstract class Observable<T> {

    public static final class Creator {

        /**
         * Raw-typed counterpart of the static create method below, building the same kind of
         * ObservableCreate.
         */
        public static ObservableCreate create(Function1 block) {
            BackpressureStrategy.DefaultBackpressureStrategy strategy = new BackpressureStrategy.DefaultBackpressureStrategy();
            return new ObservableCreate<>(strategy, block);
        }
    }

    public static <T> ObservableCreate<T> create(Function1<? super Emitter<T>, Unit> block) {
        return new ObservableCreate<>(new BackpressureStrategy.DefaultBackpressureStrategy(), block);
    }

    public abstract void subscribe(Observer<T> observer);
}
