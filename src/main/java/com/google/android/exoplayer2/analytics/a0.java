package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class a0 {
    /**
     * Sample rate in Hz; TrackChangeEvent exists only from API 31.
     */
    public static void a(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }
}
