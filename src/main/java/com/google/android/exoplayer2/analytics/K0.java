package com.google.android.exoplayer2.analytics;

import android.media.metrics.LogSessionId;

/**
 * Holds an optional session; LogSessionId exists only from API 31, so the wrapped id needs that
 * level.
 */
@Deprecated
public final class K0 {

  public final a a_4;

  static {
    // Runs the platform-level checks once when the class is loaded.
    if (com.google.android.exoplayer2.util.Util.SDK_INT < 31) {
      new K0();
    } else {
      int ignored = a.b;
    }
  }

  public K0() {
    this((a) null);
    com.google.android.exoplayer2.util.Assertions.checkState(com.google.android.exoplayer2.util.Util.SDK_INT < 31);
  }

  public K0(LogSessionId logSessionId) {
    this(new a(logSessionId));
  }

  /**
   * a_4 may be null, as the no-argument constructor passes.
   */
  public K0(a session) {
    this.a_4 = session;
  }

  public static final class a {

    public static final int b;

    public final LogSessionId a;

    static {
      b = 0;
      LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public a(LogSessionId logSessionId) {
      this.a = logSessionId;
    }
  }
}
