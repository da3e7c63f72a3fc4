package com.google.android.exoplayer2;

import android.app.NotificationChannel;

public final class g {
    public static void b(NotificationChannel notificationChannel) {
        // -65536 is 0xFFFF0000, opaque red, the same as Color.RED.
        notificationChannel.setLightColor(-65536);
    }
}
