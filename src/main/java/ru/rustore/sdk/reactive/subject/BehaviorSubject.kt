package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the latest value: a new observer gets it at once, then every later [emit].
 */
class BehaviorSubject<T>(initial: T) : Observable<T>() {

    @JvmField
    @Volatile
    var value: T = initial

    private val observers = CopyOnWriteArrayList<Observer<T>>()

    fun emit(item: T) {
        value = item
        observers.forEach { it.onNext(item) }
    }

    override fun subscribe(observer: Observer<T>) {
        observer.onSubscribe(Unsubscribe(observers, observer))
        observers.add(observer)
        observer.onNext(value)
    }
}

/**
 * Cancelling stops the subject from sending to the observer.
 */
internal class Unsubscribe<T>(
    private val observers: MutableList<Observer<T>>,
    private val observer: Observer<T>,
) : Cancellable {
    override fun cancel() {
        observers.remove(observer)
    }
}
