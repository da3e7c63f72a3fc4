package com.google.android.gms.common.internal.service;

import ru.rustore.sdk.reactive.observable.Observable;
import ru.rustore.sdk.reactive.observable.Observer;

/** Outlined helper that the pay SDK's view models call: a read-only view of a state subject, for the screens. */
public final class b<T> extends Observable<T> {
    public final Observable<T> a;

    public b(Observable<T> subject) {
        this.a = subject;
    }

    @Override
    public final void subscribe(Observer<T> observer) {
        a.subscribe(observer);
    }
}
