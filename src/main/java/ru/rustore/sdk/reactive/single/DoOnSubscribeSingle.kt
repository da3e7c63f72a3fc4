/*
 * Runs a callback with the upstream's Cancellable before downstream receives onSubscribe, using an
 * anonymous observer that forwards success and error unchanged.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable

class DoOnSubscribeSingle<T>(
    val source: Single<T>,
    val onSubscribe: (Cancellable) -> Unit
) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        source.subscribe(
            object : SingleObserver<T> {
                override fun onSubscribe(disposable: Cancellable) {
                    // When the callback throws, the upstream is cancelled first. Downstream still
                    // gets onSubscribe, so it always sees the subscription before any terminal
                    // event, and then it gets the callback's error.
                    runCatching { this@DoOnSubscribeSingle.onSubscribe(disposable) }
                        .onFailure { error ->
                            disposable.cancel()
                            observer.onSubscribe(disposable)
                            observer.onError(error)
                        }
                        .onSuccess {
                            observer.onSubscribe(disposable)
                        }
                }

                // Terminal events pass straight through, with no state of their own.
                override fun onError(error: Throwable) {
                    observer.onError(error)
                }

                override fun onSuccess(value: T) {
                    observer.onSuccess(value)
                }
            }
        )
    }
}
