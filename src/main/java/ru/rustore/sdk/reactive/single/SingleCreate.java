/*
 * Single built from a block that receives an emitter. Each subscribe call gives the observer a
 * fresh emitter and then runs the block with it.
 */
package ru.rustore.sdk.reactive.single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleCreate<T> extends Single<T> {
    public final Function1<SingleEmitter<T>, Unit> block;

    public SingleCreate(Function1<? super SingleEmitter<T>, Unit> block) {
        this.block = (Function1<SingleEmitter<T>, Unit>) (Function1) block;
    }

    @Override
    public final void subscribe(SingleObserver<T> observer) {
        SingleEmitterImpl<T> emitter = new SingleEmitterImpl<>(observer);
        // The emitter also serves as the observer's Cancellable and is handed over before the
        // block runs.
        observer.onSubscribe(emitter);
        try {
            this.block.invoke(emitter);
        } catch (Throwable error) {
            emitter.onError(error);
        }
    }
}
