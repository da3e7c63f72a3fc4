/*
 * Forwards a Single's events but runs the parent's onSuccess callback before passing a value on.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable

class DoOnSuccessObserver<T>(
    val downstream: SingleObserver<T>,
    val parent: DoOnSuccessSingle<T>,
) : SingleObserver<T> {

    override fun onSubscribe(disposable: Cancellable) {
        downstream.onSubscribe(disposable)
    }

    override fun onError(error: Throwable) {
        downstream.onError(error)
    }

    override fun onSuccess(value: T) {
        // A throwing callback turns the success into an error for downstream, so downstream
        // receives exactly one of the two.
        runCatching { parent.onSuccess(value) }
            .onSuccess { downstream.onSuccess(value) }
            .onFailure(downstream::onError)
    }
}
