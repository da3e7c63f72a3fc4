package androidx.customview.poolingcontainer;

import ru.rustore.sdk.reactive.core.Scheduler;
import ru.rustore.sdk.reactive.single.ObserveOnSingle;
import ru.rustore.sdk.reactive.single.Single;

/** Outlined helper that the pay SDK files call: e() hands a Single's result over to a scheduler. */
public final class a {
    public static <T> Single<T> e(Single<T> source, Scheduler scheduler) {
        return new ObserveOnSingle<>(source, scheduler);
    }
}
