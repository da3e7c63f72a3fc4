package androidx.customview.poolingcontainer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ru.rustore.sdk.reactive.core.Scheduler;
import ru.rustore.sdk.reactive.single.ObserveOnSingle;
import ru.rustore.sdk.reactive.single.Single;

/** Helper that the pay SDK files call: observeOn() hands a Single's result over to a scheduler. As an instance, the
 * reply callback of Group_Comments_List_Activity's comment like request, which ignores the answer. */
public final class CommentLikeCallback implements Callback {
    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }

    public static <T> Single<T> observeOn(Single<T> source, Scheduler scheduler) {
        return new ObserveOnSingle<>(source, scheduler);
    }
}
