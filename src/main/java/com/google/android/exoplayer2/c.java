package com.google.android.exoplayer2;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;

public final class c {
    /**
     * Fixed id "channel.1"; importance 4 is NotificationManager.IMPORTANCE_HIGH.
     */
    public static NotificationChannel a(String str) {
        return new NotificationChannel("channel.1", str, 4);
    }

    public static AudioFocusRequest.Builder b(int i) {
        return new AudioFocusRequest.Builder(i);
    }
}
