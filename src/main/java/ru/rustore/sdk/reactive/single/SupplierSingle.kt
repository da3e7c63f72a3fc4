/*
 * Calls the supplier synchronously inside subscribe and emits its result or thrown error, unless
 * downstream has cancelled through the FlagCancellable.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.FlagCancellable

class SupplierSingle<T>(
    val source: () -> T
) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        val emitter = FlagCancellable()
        observer.onSubscribe(emitter)
        // Downstream may cancel inside onSubscribe, in which case the supplier is never called.
        if (emitter.cancelled) return
        runCatching { source() }
            .onSuccess { value -> if (!emitter.cancelled) observer.onSuccess(value) }
            .onFailure { error -> if (!emitter.cancelled) observer.onError(error) }
    }
}
