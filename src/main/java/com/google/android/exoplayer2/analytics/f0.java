/*
 * Sets the track state on a track-change event builder to 0, the platform's off state.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class f0 {
    public static void a(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }
}
