/*
 * Turns on vibration for notifications posted on the given channel.
 */
package com.google.android.exoplayer2;

import android.app.NotificationChannel;

public final class ChannelVibration {
    public static void enable(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }
}
