package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.Arrays;

@Deprecated
public interface b {

    /**
     * Pairs a set of event flags with the event time for each flag; b holds only the flagged
     * events.
     */
    public static final class b_2 {

        public final com.google.android.exoplayer2.util.FlagSet a;

        public final SparseArray<a> b;

        public b_2(com.google.android.exoplayer2.util.FlagSet flags, SparseArray<a> eventTimes2) {
            this.a = flags;
            // Sized to the flag count, so the copy has exactly one entry per flag.
            SparseArray<a> eventTimesCopy = new SparseArray<>(flags.size());
            for (int index = 0; index < flags.size(); index++) {
                int event = flags.get(index);
                a eventTime = eventTimes2.get(event);
                // Fails fast when a flagged event has no event time.
                eventTime.getClass();
                eventTimesCopy.append(event, eventTime);
            }
            this.b = eventTimesCopy;
        }

        /**
         * Answers from the flag set, not from b; an unflagged event gives false.
         */
        public final boolean a(int event) {
            return this.a.contains(event);
        }
    }

    /**
     * Snapshot of one event. b, c, d, e give where the event applies; f, g, h, i_2 give what the
     * player was on; j is buffered duration.
     */
    public static final class a {
        public final Timeline f;
        public final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId h;
        public final long i_2;
        public final int g;
        public final long e;
        public final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId d;
        public final long a;
        public final Timeline b;
        public final long j;
        public final int c;

        public a(long realtimeMs2, Timeline timeline2, int windowIndex2, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId2, long eventPlaybackPositionMs2, Timeline currentTimeline2, int currentWindowIndex2, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId currentMediaPeriodId2, long currentPlaybackPositionMs2, long totalBufferedDurationMs2) {
            this.a = realtimeMs2;
            this.b = timeline2;
            this.c = windowIndex2;
            this.d = mediaPeriodId2;
            this.e = eventPlaybackPositionMs2;
            this.f = currentTimeline2;
            this.g = currentWindowIndex2;
            this.h = currentMediaPeriodId2;
            this.i_2 = currentPlaybackPositionMs2;
            this.j = totalBufferedDurationMs2;
        }

        /**
         * Value equality over all ten fields; must stay in step with hashCode.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || a.class != obj.getClass()) {
                return false;
            }
            a eventTime = (a) obj;
            return this.a == eventTime.a && this.c == eventTime.c && this.e == eventTime.e && this.g == eventTime.g && this.i_2 == eventTime.i_2 && this.j == eventTime.j && com.google.common.base.Objects.equal(this.b, eventTime.b) && com.google.common.base.Objects.equal(this.d, eventTime.d) && com.google.common.base.Objects.equal(this.f, eventTime.f) && com.google.common.base.Objects.equal(this.h, eventTime.h);
        }

        @Override
        public final int hashCode() {
            // Boxes the same ten fields in the same order as equals, so equal values share a hash.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.a), this.b, Integer.valueOf(this.c), this.d, Long.valueOf(this.e), this.f, Integer.valueOf(this.g), this.h, Long.valueOf(this.i_2), Long.valueOf(this.j)});
        }
    }

    void a(com.google.android.exoplayer2.video.VideoSize videoSize);

    void b(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters);

    void c(int reason);

    void d(int count, long elapsedMs, a eventTime);

    void e(com.google.android.exoplayer2.source.MediaLoadData mediaLoadData);

    void f(Player player, b_2 eventSet);

    void g(PlaybackException error);

    void h(a eventTime, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData);
}
