/*
 * Subscribes a DoOnErrorObserver to the source so that the onError callback sees each error before
 * downstream does.
 */
package ru.rustore.sdk.reactive.single

class DoOnErrorSingle<T>(
    val source: Single<T>,
    val onError: (Throwable) -> Unit
) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        val parent = DoOnErrorObserver(observer, this)
        source.subscribe(parent)
    }
}
