/*
 * Lets a Single's creation block report a value or an error.
 */
package ru.rustore.sdk.reactive.single;

public interface SingleEmitter<T> {
    void onError(Throwable error);

    void onSuccess(T value);
}
