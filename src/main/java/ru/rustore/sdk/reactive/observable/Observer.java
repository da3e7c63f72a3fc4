/*
 * Callbacks for an Observable's subscriber: onSubscribe, onNext, onComplete and onError.
 */
package ru.rustore.sdk.reactive.observable;

import ru.rustore.sdk.reactive.core.Cancellable;

public interface Observer<T> {
    void onError(Throwable error);

    void onComplete();

    void onSubscribe(Cancellable s);

    void onNext(T value);
}
