/*
 * Checks that failures thrown inside single sources, mappers and error callbacks, and inside a
 * flat-map mapper, arrive at the subscriber's onError instead of escaping subscribe. Each check
 * subscribes directly and reads the captured error right after subscribe returns, so it depends on
 * delivery happening synchronously within that call.
 */
package ru.rustore.sdk.reactive

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.core.CompositeException
import ru.rustore.sdk.reactive.observable.FlatMapObservable
import ru.rustore.sdk.reactive.observable.ObservableCreate
import ru.rustore.sdk.reactive.single.DoOnErrorSingle
import ru.rustore.sdk.reactive.single.SingleCreate
import ru.rustore.sdk.reactive.single.SingleEmitter
import ru.rustore.sdk.reactive.single.SupplierSingle
import ru.rustore.sdk.reactive.single.map
import ru.rustore.sdk.reactive.single.subscribe
import ru.rustore.sdk.reactive.observable.subscribe

class SingleErrorsTest {

    /**
     * Returns the error captured during subscribe, or null if none arrived before subscribe
     * returned; a success fails the test at once.
     */
    private fun <T> errorOf(single: ru.rustore.sdk.reactive.single.Single<T>): Throwable? {
        var error: Throwable? = null
        single.subscribe(onError = { error = it }, onSuccess = { throw AssertionError("success $it") })
        return error
    }

    @Test
    fun failuresReachOnError() {
        val thrown = IllegalStateException("block")
        assertSame(thrown, errorOf(SingleCreate<String> { _: SingleEmitter<String> -> throw thrown }))

        val mapperFailure = IllegalArgumentException("mapper")
        assertSame(mapperFailure, errorOf(SupplierSingle { 1 }.map<Int, Int> { throw mapperFailure }))

        val original = RuntimeException("original")
        val callbackFailure = RuntimeException("callback")
        // When the error callback itself throws, the subscriber gets one CompositeException whose
        // cause is the original failure and whose only suppressed entry is the callback's failure.
        val composite = errorOf(DoOnErrorSingle(SupplierSingle<Int> { throw original }) { throw callbackFailure })
        assertEquals(CompositeException::class.java, composite!!.javaClass)
        assertSame(original, composite.cause)
        assertSame(callbackFailure, composite.suppressed.single())
    }

    @Test
    fun aFlatMapMapperFailureEndsTheStreamAndCancelsItsSource() {
        val failure = IllegalStateException("mapper")
        var error: Throwable? = null
        var sourceCancelled = false
        val source = ObservableCreate<Int>(BackpressureStrategy.DefaultBackpressureStrategy()) { emitter ->
            emitter.processor.emit(1)
            emitter.processor.drain()
            // Read after drain: the mapper's throw during drain must already have cancelled this
            // processor, otherwise the flag stays false.
            sourceCancelled = emitter.processor.isCancelled()
        }
        FlatMapObservable<Int, Int>(source, { _: Int -> throw failure }, BackpressureStrategy.DefaultBackpressureStrategy())
            .subscribe(onError = { error = it }, onNext = {})
        assertSame(failure, error)
        assertTrue(sourceCancelled)
    }
}
