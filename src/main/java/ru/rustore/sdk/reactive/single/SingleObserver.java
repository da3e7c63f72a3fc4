/*
 * Callbacks for a Single's subscriber; SingleCreate calls onSubscribe first, then onSuccess or
 * onError.
 */
package ru.rustore.sdk.reactive.single;

import ru.rustore.sdk.reactive.core.Cancellable;

public interface SingleObserver<T> {
    void onSubscribe(Cancellable cancellable);

    void onError(Throwable error);

    void onSuccess(T value);
}
