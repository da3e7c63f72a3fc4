/*
 * Creates a platform track-change event builder for the given track type.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class d0 {

  public static TrackChangeEvent.Builder a(int trackType) {
    return new TrackChangeEvent.Builder(trackType);
  }
}
