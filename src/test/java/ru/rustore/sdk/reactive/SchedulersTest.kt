/*
 * Robolectric tests for the reactive library's schedulers: a Single subscribed and observed on the
 * executor scheduler, delivery on the main thread through Dispatchers.main, an ordered
 * backpressured Observable, and cancelling a delayed main-thread action. Background deliveries are
 * collected in CopyOnWriteArrayLists and awaited with a CountDownLatch capped at five seconds.
 * Main-thread work is run by idling the shadow main looper.
 */
package ru.rustore.sdk.reactive

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.core.Schedulers
import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.observable.ObservableCreate
import ru.rustore.sdk.reactive.observable.subscribe
import ru.rustore.sdk.reactive.observable.withBackpressure
import ru.rustore.sdk.reactive.single.ScheduledAction
import ru.rustore.sdk.reactive.single.SupplierSingle
import ru.rustore.sdk.reactive.single.observeOn
import ru.rustore.sdk.reactive.single.subscribeOn
import ru.rustore.sdk.reactive.single.subscribe
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SchedulersTest {

    @Test
    fun singleRunsAndDeliversOnTheExecutorScheduler() {
        val caller = Thread.currentThread()
        val threads = CopyOnWriteArrayList<Thread>()
        val done = CountDownLatch(1)
        SupplierSingle { threads += Thread.currentThread(); 42 }
            .subscribeOn(Schedulers.executorScheduler)
            .observeOn(Schedulers.executorScheduler)
            .subscribe(onSuccess = { threads += Thread.currentThread(); done.countDown() })

        assertTrue(done.await(5, TimeUnit.SECONDS))
        // The two entries are one from the supplier and one from onSuccess; both must be off the
        // test's thread, though they may share one worker.
        assertEquals(2, threads.size)
        threads.forEach { assertNotEquals(caller, it) }
    }

    @Test
    fun mainDispatcherDeliversOnTheMainThread() {
        var deliveredOn: Thread? = null
        SupplierSingle { 42 }
            .subscribeOn(Schedulers.io())
            .observeOn(Dispatchers.main)
            .subscribe(onSuccess = { deliveredOn = Thread.currentThread() })

        val deadline = System.currentTimeMillis() + 5000
        // Delivery is posted from an io thread, so the main looper is idled repeatedly until the
        // value arrives or five seconds pass; under Robolectric the main looper's thread is the
        // test thread.
        while (deliveredOn == null && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, deliveredOn)
    }

    @Test
    fun observableWithBackpressureDeliversInOrderOnTheDispatcherThenCompletes() {
        val caller = Thread.currentThread()
        val items = CopyOnWriteArrayList<Int>()
        val threads = CopyOnWriteArrayList<Thread>()
        val done = CountDownLatch(1)
        val source = ObservableCreate<Int>(BackpressureStrategy.DefaultBackpressureStrategy()) { emitter ->
            (1..50).forEach { emitter.processor.emit(it); emitter.processor.drain() }
            emitter.processor.complete()
            emitter.processor.drain()
        }
        source.withBackpressure(Schedulers.executorScheduler).subscribe(
            onComplete = { done.countDown() },
            onNext = { items += it; threads += Thread.currentThread() },
        )

        assertTrue(done.await(5, TimeUnit.SECONDS))
        // Equality with 1..50 checks both that no item is lost and that their order is kept.
        assertEquals((1..50).toList(), items)
        threads.forEach { assertNotEquals(caller, it) }
    }

    @Test
    fun aDelayedMainThreadActionCancelledBeforeItsTimeDoesNotRun() {
        var ran = false
        Dispatchers.main.schedule(100, TimeUnit.MILLISECONDS, object : ScheduledAction {
            override fun invoke() { ran = true }
        }).cancel()
        // Advancing the clock by one second passes the 100 ms delay, so the action would have run
        // if cancel had not removed it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(ran)
    }
}
