/*
 * Subscribes a DoOnSuccessObserver to the source so the onSuccess callback sees each value before
 * downstream.
 */
package ru.rustore.sdk.reactive.single

class DoOnSuccessSingle<T>(
    val source: Single<T>,
    val onSuccess: (T) -> Unit
) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        val parent = DoOnSuccessObserver(observer, this)
        source.subscribe(parent)
    }
}
