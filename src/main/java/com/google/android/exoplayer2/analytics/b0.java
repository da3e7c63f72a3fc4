/*
 * Sets the language on a platform track-change event builder.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class b0 {
    public static void a(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
}
