/*
 * Checks how subjects treat observers that subscribe after earlier emissions: a behaviour subject
 * hands over only its latest value and stops delivering after cancel, while a replay subject built
 * with zero replay passes on only later events.
 */
package ru.rustore.sdk.reactive

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.rustore.sdk.reactive.observable.subscribe
import ru.rustore.sdk.reactive.subject.BehaviorSubject
import ru.rustore.sdk.reactive.subject.ReplaySubject
import ru.rustore.sdk.reactive.subject.SubjectObservable

class SubjectTest {

    @Test
    fun behaviorSubjectGivesLatestValueToLateObserverAndStopsAfterCancel() {
        val subject = BehaviorSubject("initial")
        subject.emit("loaded")
        val seen = mutableListOf<String>()
        val subscription = SubjectObservable(subject).subscribe(onNext = { seen += it })
        subject.emit("paid")
        subscription.cancel()
        subject.emit("after cancel")

        assertEquals(listOf("loaded", "paid"), seen)
        // Cancel detaches only the observer; the subject still records the last emitted value.
        assertEquals("after cancel", subject.value)
    }

    @Test
    fun replaySubjectWithoutReplaySendsOnlyLaterEvents() {
        val subject = ReplaySubject<String>(0, 3)
        subject.emit("before")
        val seen = mutableListOf<String>()
        subject.subscribe(onNext = { seen += it })
        subject.emit("after")

        assertEquals(listOf("after"), seen)
    }
}
