package ru.rustore.sdk.reactive.single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleCreate<T> extends Single<T> {
    public final Function1<SingleEmitter<T>, Unit> block;

    public SingleCreate(Function1<? super SingleEmitter<T>, Unit> block) {
        this.block = (Function1<SingleEmitter<T>, Unit>) (Function1) block;
    }

    @Override // ru.rustore.sdk.reactive.single.Single
    public final void subscribe(SingleObserver<T> observer) {
        SingleEmitterImpl singleEmitterImpl = new SingleEmitterImpl<>(observer);
        // onSubscribe comes first, so the observer holds the emitter as its cancel handle before
        // the block starts.
        observer.onSubscribe(singleEmitterImpl);
        // A throw from the block goes to onError instead of escaping subscribe.
        try {
            this.block.invoke(singleEmitterImpl);
        } catch (Throwable th) {
            singleEmitterImpl.onError(th);
        }
    }
}
