package com.google.android.gms.common.internal.service;

import ru.rustore.sdk.reactive.observable.Observable;
import ru.rustore.sdk.reactive.observable.Observer;

/** Helper that the pay SDK's view models call: a read-only view of a state subject, for the screens. */
public final class ReadOnlyObservable<T> extends Observable<T> {
    public final Observable<T> source;

    public ReadOnlyObservable(Observable<T> subject) {
        this.source = subject;
    }

    @Override
    public final void subscribe(Observer<T> observer) {
        source.subscribe(observer);
    }
}
