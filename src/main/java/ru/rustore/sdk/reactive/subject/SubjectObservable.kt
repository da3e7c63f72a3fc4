package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.Observer

/**
 * Read-only view of a subject: observers subscribe to it, but it cannot emit.
 */
class SubjectObservable<T>(private val subject: Observable<T>) : Observable<T>() {
    override fun subscribe(observer: Observer<T>) {
        subject.subscribe(observer)
    }
}
