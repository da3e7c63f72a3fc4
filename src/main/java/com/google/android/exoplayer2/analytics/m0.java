/*
 * Sets the codec name on a platform track-change event builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class m0 {
    public static void a(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
