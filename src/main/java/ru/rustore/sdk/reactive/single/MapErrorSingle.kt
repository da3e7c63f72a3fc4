/*
 * Wraps a source Single so that a failure goes through errorMapper before it reaches the observer,
 * while subscription and success are forwarded unchanged. Each subscribe creates a fresh
 * MapErrorObserver, which reads the mapper through its parent. The observer has no once-only
 * guard, so it forwards events exactly as the source emits them.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.pay.internal.purchase.product.data.ErrorMapper
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.CompositeException

public class MapErrorSingle<T : Any>(
    private val source: Single<T>,
    private val errorMapper: ErrorMapper
) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        val mapErrorObserver = MapErrorObserver(observer, this)
        source.subscribe(mapErrorObserver)
    }

    internal class MapErrorObserver<T : Any>(
        private val downstream: SingleObserver<T>,
        private val parent: MapErrorSingle<T>
    ) : SingleObserver<T> {
        override fun onSubscribe(cancellable: Cancellable) {
            downstream.onSubscribe(cancellable)
        }

        override fun onError(error: Throwable) {
            // Downstream always receives exactly one error. If errorMapper throws, it gets a
            // CompositeException holding the mapper's failure (a one-item list) and the original error.
            val throwable: Throwable = try {
                // The Throwable returned by the mapper takes the place of the original error, so
                // downstream no longer sees the original.
                parent.errorMapper(error)
            } catch (mapperError: Throwable) {
                CompositeException(listOf(mapperError), error)
            }

            downstream.onError(throwable)
        }

        override fun onSuccess(result: T) {
            downstream.onSuccess(result)
        }
    }
}
