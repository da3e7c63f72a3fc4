/*
 * Gives a notification channel a red light colour, the colour its notification lights use.
 */
package com.google.android.exoplayer2;

import android.app.NotificationChannel;
import android.graphics.Color;

public final class ChannelLightColor {
    public static void setRed(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.RED);
    }
}
