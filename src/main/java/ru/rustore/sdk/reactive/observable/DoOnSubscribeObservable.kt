package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Cancellable

/**
 * Reactive stream implementation which allows to execute extra action
 * after success Cancellable is set.
 *
 * @param T Stream data type
 * @property upstream Linked upstream
 * @property onSubscribe Extra action function
 */
internal class DoOnSubscribeObservable<T>(
    private val upstream: Observable<T>,
    private val onSubscribe: (Cancellable) -> Unit,
) : Observable<T>() {

    override fun subscribe(observer: Observer<T>) {
        upstream.subscribe(object : Observer<T>{

            override fun onComplete() {
                observer.onComplete()
            }

            override fun onSubscribe(d: Cancellable) {
                // The action runs before downstream sees the Cancellable.
                val result = runCatching { this@DoOnSubscribeObservable.onSubscribe(d) }
                // If the action fails, the upstream is cancelled, but downstream still gets
                // onSubscribe before onError, so that order is kept.
                result.exceptionOrNull()?.let {
                    d.cancel()
                    observer.onSubscribe(d)
                    observer.onError(it)
                } ?: observer.onSubscribe(d)
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }

            override fun onNext(o: T) {
                observer.onNext(o)
            }
        })
    }
}
