package androidx.customview.poolingcontainer;

import ru.rustore.sdk.reactive.core.Scheduler;
import ru.rustore.sdk.reactive.single.ObserveOnSingle;
import ru.rustore.sdk.reactive.single.Single;

/** Outlined helper that the pay SDK files call: e() hands a Single's result over to a scheduler. As an instance, the
 * reply callback of Group_Comments_List_Activity's comment like request, which ignores the answer. */
public final class CommentLikeCallback implements okhttp3.Callback {
    @Override
    public final void onFailure(okhttp3.Call call, java.io.IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();
    }

    public static <T> Single<T> observeOn(Single<T> source, Scheduler scheduler) {
        return new ObserveOnSingle<>(source, scheduler);
    }
}
