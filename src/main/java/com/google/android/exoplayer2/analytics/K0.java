/*
 * Wraps an optional platform log session id for analytics. Loading the class runs its static
 * block. Before Android S, that block builds an instance whose constructor checks the version.
 * From S on, it reads SessionId.b, which makes SessionId run its own static setup.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.LogSessionId;
import android.os.Build;

@Deprecated
public final class K0 {

  public final SessionId session;

  static {
    // Runs the platform-level checks once when the class is loaded.
    if (com.google.android.exoplayer2.util.Util.SDK_INT < Build.VERSION_CODES.S) {
      new K0();
    } else {
      int ignored = SessionId.b;
    }
  }

  public K0() {
    this((SessionId) null);
    // checkState throws IllegalStateException on S or later, so this constructor works only on
    // older versions.
    com.google.android.exoplayer2.util.Assertions.checkState(com.google.android.exoplayer2.util.Util.SDK_INT < Build.VERSION_CODES.S);
  }

  public K0(LogSessionId logSessionId) {
    this(new SessionId(logSessionId));
  }

  /**
   * session may be null, as the no-argument constructor passes.
   */
  public K0(SessionId session) {
    this.session = session;
  }

  public static final class SessionId {

    /**
     * This is set in a static block rather than as a compile-time constant, so reading it forces
     * SessionId to initialize.
     */
    public static final int b;

    public final LogSessionId logSessionId;

    static {
      b = 0;
      LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public SessionId(LogSessionId logSessionId) {
      this.logSessionId = logSessionId;
    }
  }
}
