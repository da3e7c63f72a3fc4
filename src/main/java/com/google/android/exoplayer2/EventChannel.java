/*
 * Notification channel and audio focus helpers: create() makes the events channel under the given
 * visible name, and focusRequestBuilder() starts a new builder from every setting of an existing
 * focus request.
 */
package com.google.android.exoplayer2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;

public final class EventChannel {
    public static NotificationChannel create(String name) {
        // The events channel, fixed id "channel.2", also at high importance.
        return new NotificationChannel("channel.2", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static AudioFocusRequest.Builder focusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }
}
