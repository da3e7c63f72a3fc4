/*
 * Keeps the given list by reference, discards the event time, and on invoke only casts the
 * listener.
 */
package com.google.android.exoplayer2.analytics;

import java.util.List;

public final class o implements com.google.android.exoplayer2.util.ListenerSet.Event {
  public final List b;

  public o(b.EventTime eventTime, List list) {
    this.b = list;
  }

  @Override
  public final void invoke(Object obj) {
    ((b) obj).getClass();
  }
}
