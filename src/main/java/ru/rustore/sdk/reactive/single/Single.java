/*
 * Base type for a source that subscribers observe through a SingleObserver.
 */
package ru.rustore.sdk.reactive.single;

public abstract class Single<T> {

    public abstract void subscribe(SingleObserver<T> observer);
}
