package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.Observer

/**
 * Wraps a subject so that subscriptions from several threads reach it one at a time.
 */
class SerializedSubject<T>(private val subject: Observable<T>) : Observable<T>() {
    override fun subscribe(observer: Observer<T>) {
        synchronized(this) { subject.subscribe(observer) }
    }
}
