/*
 * Subscribes a DoFinallyObserver to the source so that onDispose runs when the resulting
 * subscription is cancelled.
 */
package ru.rustore.sdk.reactive.single

class DoFinallySingle<T>(
    val source: Single<T>,
    val onDispose: () -> Unit
) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        val parent = DoFinallyObserver(observer, this)
        source.subscribe(parent)
    }
}
