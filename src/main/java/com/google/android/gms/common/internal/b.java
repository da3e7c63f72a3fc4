package com.google.android.gms.common.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.core.Cancellable;
import ru.rustore.sdk.reactive.core.ErrorHandlers;
import ru.rustore.sdk.reactive.single.CallbackObserver;
import ru.rustore.sdk.reactive.single.Single;

/**
 * Outlined helpers that the pay SDK files call to subscribe to a Single: c() with a value and an error
 * callback, d() with a value callback only. The returned handle cancels the subscription.
 */
public final class b {
    public static <T> Cancellable c(Single<T> source, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        CallbackObserver<T> observer = new CallbackObserver<>(onError, onSuccess);
        source.subscribe(observer);
        return observer;
    }

    public static <T> Cancellable d(Single<T> source, Function1<? super T, Unit> onSuccess) {
        return c(source, onSuccess, ErrorHandlers.INSTANCE.getNotImplemented());
    }
}
