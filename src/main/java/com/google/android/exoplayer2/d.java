package com.google.android.exoplayer2;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;

public final class d {
    public static NotificationChannel a(String str) {
        // Fixed id "channel.2", also at importance 4, NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("channel.2", str, 4);
    }

    /**
     * Starts from a copy of an existing request's settings.
     */
    public static AudioFocusRequest.Builder b(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
