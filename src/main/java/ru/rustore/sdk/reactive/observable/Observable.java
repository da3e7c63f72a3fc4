package ru.rustore.sdk.reactive.observable;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy;

public abstract class Observable<T> {

    public static final class Creator {

        public static ObservableCreate create(Function1 block) {
            // Each create call gets a fresh default strategy of its own, not a shared one.
            BackpressureStrategy.DefaultBackpressureStrategy strategy = new BackpressureStrategy.DefaultBackpressureStrategy();
            return new ObservableCreate<>(strategy, block);
        }
    }

    /**
     * Nothing runs until this is called.
     */
    public abstract void subscribe(Observer<T> observer);
}
