package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.Player;

public final class e implements com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent {
  public final SparseArray<b.a> b;
  public final Player c;

  public e(SparseArray<b.a> eventTimes, Player player) {
    this.b = eventTimes;
    this.c = player;
  }

  /**
   * Each flag needs an entry in b, or the event set constructor throws.
   */
  @Override
  public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
    b listener = (b) obj;
    b.b_2 eventSet = new b.b_2(flags, this.b);
    listener.f(c, eventSet);
  }
}
