/*
 * Forwards a Single's events unchanged, except that each error first passes through the parent's
 * onError callback.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.CompositeException

class DoOnErrorObserver<T>(
    val downstream: SingleObserver<T>,
    val parent: DoOnErrorSingle<T>,
) : SingleObserver<T> {

    override fun onSubscribe(disposable: Cancellable) {
        downstream.onSubscribe(disposable)
    }

    override fun onError(error: Throwable) {
        // If the callback throws, downstream receives a CompositeException built from the
        // callback's throwable and the original error instead of the original alone.
        val finalError = try {
            parent.onError(error)
            error
        } catch (t: Throwable) {
            CompositeException(listOf(t), error)
        }
        downstream.onError(finalError)
    }

    override fun onSuccess(value: T) {
        downstream.onSuccess(value)
    }
}
