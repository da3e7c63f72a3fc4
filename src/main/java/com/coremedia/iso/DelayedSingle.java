package com.coremedia.iso;

import kotlin.jvm.internal.Ref;
import ru.rustore.sdk.reactive.core.Cancellable;
import ru.rustore.sdk.reactive.core.Schedulers;
import ru.rustore.sdk.reactive.single.FlatMapSingle;
import ru.rustore.sdk.reactive.single.ScheduleEmitFunction;
import ru.rustore.sdk.reactive.single.Single;
import ru.rustore.sdk.reactive.single.SingleCreate;

/** Helper that the pay SDK files call: delay() hands a Single's value on after delay milliseconds. */
public final class DelayedSingle {
    public static <T> Single<T> delay(Single<T> source, long delay) {
        return new FlatMapSingle<T, T>(source, value ->
                new SingleCreate<T>(new ScheduleEmitFunction<>(new Ref.ObjectRef<Cancellable>(),
                        Schedulers.INSTANCE.getExecutorScheduler(), delay, value)));
    }
}
