package com.google.android.gms.common.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.core.Cancellable;
import ru.rustore.sdk.reactive.core.ErrorHandlers;
import ru.rustore.sdk.reactive.single.CallbackObserver;
import ru.rustore.sdk.reactive.single.Single;

/**
 * Helpers that the pay SDK files call to subscribe to a Single: with a value and an error
 * callback, or with a value callback only. The returned handle cancels the subscription.
 */
public final class SingleSubscribe {
    public static <T> Cancellable subscribe(Single<T> source, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        CallbackObserver<T> observer = new CallbackObserver<>(onError, onSuccess);
        source.subscribe(observer);
        return observer;
    }

    public static <T> Cancellable subscribe(Single<T> source, Function1<? super T, Unit> onSuccess) {
        return subscribe(source, onSuccess, ErrorHandlers.INSTANCE.getNotImplemented());
    }
}
