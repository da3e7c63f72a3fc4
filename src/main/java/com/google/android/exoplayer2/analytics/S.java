/*
 * Creates a new, empty builder for a platform playback error event.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackErrorEvent;

public final class S {
    public static PlaybackErrorEvent.Builder a() {
        return new PlaybackErrorEvent.Builder();
    }
}
