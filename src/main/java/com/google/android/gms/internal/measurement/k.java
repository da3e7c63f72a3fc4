package com.google.android.gms.internal.measurement;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.single.OnErrorReturnSingle;
import ru.rustore.sdk.reactive.single.Single;

/** Outlined helper that the pay SDK files call: d() turns a Single's error into a fallback value. */
public final class k {
    public static <T> Single<T> d(Single<T> source, Function1<? super Throwable, ? extends T> fallback) {
        return new OnErrorReturnSingle<>(source, fallback);
    }
}
