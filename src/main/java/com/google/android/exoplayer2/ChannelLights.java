/*
 * Static helpers over Android APIs: enable() turns on the light for notifications on a given
 * channel, and abandonAudioFocus() gives up audio focus held through a given focus request.
 */
package com.google.android.exoplayer2;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class ChannelLights {
    public static void enable(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
