/*
 * Creates a new, empty builder for a platform network event.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.NetworkEvent;

public final class o0 {
    public static NetworkEvent.Builder a() {
        return new NetworkEvent.Builder();
    }
}
