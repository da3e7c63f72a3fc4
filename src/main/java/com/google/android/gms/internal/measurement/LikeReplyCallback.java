package com.google.android.gms.internal.measurement;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.single.OnErrorReturnSingle;
import ru.rustore.sdk.reactive.single.Single;

/** Helper that the pay SDK files call: onErrorReturn() turns a Single's error into a fallback value. As an instance, the
 * reply callback of Group_Comments_List_Activity's post like request, which ignores the answer. */
public final class LikeReplyCallback implements okhttp3.Callback {
    @Override
    public final void onFailure(okhttp3.Call call, java.io.IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();
    }

    public static <T> Single<T> onErrorReturn(Single<T> source, Function1<? super Throwable, ? extends T> fallback) {
        return new OnErrorReturnSingle<>(source, fallback);
    }
}
