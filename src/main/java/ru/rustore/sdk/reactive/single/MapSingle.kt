/*
 * Wraps a source Single so that its success value goes through mapper before it reaches the
 * observer, while subscription and errors pass through unchanged.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable

public class MapSingle<T : Any, R : Any>(
    private val source: Single<T>,
    private val mapper: (T) -> R
) : Single<R>() {

    override fun subscribe(observer: SingleObserver<R>) {
        val mapObserver = MapObserver(observer, this)
        source.subscribe(mapObserver)
    }

    internal class MapObserver<T : Any, R : Any>(
        private val downstream: SingleObserver<R>,
        private val parent: MapSingle<T, R>
    ) : SingleObserver<T> {

        override fun onSubscribe(d: Cancellable) {
            downstream.onSubscribe(d)
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun onSuccess(value: T) {
            // runCatching catches any Throwable from mapper, so a failing transform reaches
            // downstream.onError instead of escaping into the source's onSuccess call.
            runCatching { parent.mapper(value) }
                .onSuccess { downstream.onSuccess(it) }
                .onFailure { downstream.onError(it) }
        }
    }
}
