/*
 * Static factories for two platform objects: a notification channel and an audio focus request
 * builder.
 */
package com.google.android.exoplayer2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;

public final class SupportChannel {
    /**
     * The support channel, fixed id "channel.1", at high importance.
     */
    public static NotificationChannel create(String name) {
        return new NotificationChannel("channel.1", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * AudioFocusRequest, like NotificationChannel, exists only from API 26, so callers need that
     * level.
     */
    public static AudioFocusRequest.Builder focusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
