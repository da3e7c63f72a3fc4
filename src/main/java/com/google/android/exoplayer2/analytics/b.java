/*
 * Defines a deprecated analytics listener type and the two value classes its methods receive.
 * EventTime holds positions, indices, timelines and period ids for the event and for the player's
 * current state. Events pairs a flag set of event ids with one EventTime per flag. It is built
 * from the flags plus a wider lookup of event times, and it keeps only the flagged entries. Both
 * classes are immutable after construction, apart from the contents of the objects they reference.
 */
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.Arrays;

@Deprecated
public interface b {

    /**
     * Pairs a set of event flags with the event time for each flag; eventTimes holds only the
     * flagged events.
     */
    public static final class Events {

        public final com.google.android.exoplayer2.util.FlagSet flags;

        /**
         * Keyed by event id, with exactly one entry for each flag in flags.
         */
        public final SparseArray<EventTime> eventTimes;

        /**
         * Copies only the flagged entries, in flag order, into a new array sized to the flag
         * count. Extra entries in eventTimes2 are dropped: flags {3, 7} with times for 3, 7 and 9
         * give a copy holding 3 and 7 only. Later changes to eventTimes2 do not reach this copy,
         * but the EventTime objects themselves are shared.
         */
        public Events(com.google.android.exoplayer2.util.FlagSet flags, SparseArray<EventTime> eventTimes2) {
            this.flags = flags;
            SparseArray<EventTime> eventTimesCopy = new SparseArray<>(flags.size());
            for (int index = 0; index < flags.size(); index++) {
                // get(index) returns the event id stored at that position of the flag set; it is
                // not a membership test.
                int event = flags.get(index);
                EventTime eventTime = eventTimes2.get(event);
                // Fails fast when a flagged event has no event time.
                eventTime.getClass();
                eventTimesCopy.append(event, eventTime);
            }
            this.eventTimes = eventTimesCopy;
        }

        /**
         * Answers from the flag set, not from eventTimes; an unflagged event gives false.
         */
        public final boolean contains(int event) {
            return this.flags.contains(event);
        }
    }

    /**
     * Snapshot of one event: the timeline, window and period it applies to, and those the player
     * was on.
     */
    public static final class EventTime {
        public final Timeline currentTimeline;
        public final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long currentPlaybackPositionMs;
        public final int currentWindowIndex;
        public final long eventPlaybackPositionMs;
        public final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId;
        public final long realtimeMs;
        public final Timeline timeline;
        public final long totalBufferedDurationMs;
        public final int windowIndex;

        /**
         * Stores each argument as given without checks, so any timeline or period id may be null.
         */
        public EventTime(long realtimeMs2, Timeline timeline2, int windowIndex2, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId2, long eventPlaybackPositionMs2, Timeline currentTimeline2, int currentWindowIndex2, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId currentMediaPeriodId2, long currentPlaybackPositionMs2, long totalBufferedDurationMs2) {
            this.realtimeMs = realtimeMs2;
            this.timeline = timeline2;
            this.windowIndex = windowIndex2;
            this.mediaPeriodId = mediaPeriodId2;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs2;
            this.currentTimeline = currentTimeline2;
            this.currentWindowIndex = currentWindowIndex2;
            this.currentMediaPeriodId = currentMediaPeriodId2;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs2;
            this.totalBufferedDurationMs = totalBufferedDurationMs2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // Compares the six primitive fields first, then the four object fields through
            // Objects.equal, which allows nulls; two null timelines count as equal. The exact
            // class test keeps a different class from ever comparing equal.
            return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs && this.currentWindowIndex == eventTime.currentWindowIndex && this.currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs && com.google.common.base.Objects.equal(this.timeline, eventTime.timeline) && com.google.common.base.Objects.equal(this.mediaPeriodId, eventTime.mediaPeriodId) && com.google.common.base.Objects.equal(this.currentTimeline, eventTime.currentTimeline) && com.google.common.base.Objects.equal(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives, so equal
            // instances get equal hashes. Arrays.hashCode hashes a null field as 0.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPlaybackPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPlaybackPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    void a(com.google.android.exoplayer2.video.VideoSize videoSize);

    void b(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters);

    void c(int reason);

    void d(int count, long elapsedMs, EventTime eventTime);

    void e(com.google.android.exoplayer2.source.MediaLoadData mediaLoadData);

    void f(Player player, Events eventSet);

    void g(PlaybackException error);

    void h(EventTime eventTime, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData);
}
