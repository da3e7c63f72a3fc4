/*
 * Sets the track state on a track-change event builder to 1, the platform's on state.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class i0 {
    public static void b(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
