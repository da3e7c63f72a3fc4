package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends each [emit] to the current observers; a new observer first gets the last [replay] items.
 * Delivery is synchronous, so no item waits in a buffer for a slow observer and [bufferSize] bounds
 * nothing here.
 */
class ReplaySubject<T>(private val replay: Int, @Suppress("UNUSED_PARAMETER") bufferSize: Int) : Observable<T>() {

    private val history = ArrayDeque<T>()
    private val observers = CopyOnWriteArrayList<Observer<T>>()

    fun emit(item: T) {
        synchronized(history) {
            history.addLast(item)
            while (history.size > replay) history.removeFirst()
        }
        observers.forEach { it.onNext(item) }
    }

    override fun subscribe(observer: Observer<T>) {
        observer.onSubscribe(Unsubscribe(observers, observer))
        observers.add(observer)
        synchronized(history) { history.toList() }.forEach(observer::onNext)
    }
}
