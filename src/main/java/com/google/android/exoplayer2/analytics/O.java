/*
 * Sets the stream source on a platform playback-metrics builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class O {
    public static void a(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }
}
