package com.google.android.exoplayer2;

import android.app.NotificationChannel;

public final class h {
    public static void b(NotificationChannel notificationChannel) {
        // Enables vibration for notifications posted to this channel.
        notificationChannel.enableVibration(true);
    }
}
