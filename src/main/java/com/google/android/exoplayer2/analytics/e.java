package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.U0;

public final class e implements com.google.android.exoplayer2.util.r.b {
  public final D b;
  public final U0 c;

  public e(D owner, U0 player) {
    this.b = owner;
    this.c = player;
  }

  /**
   * Each flag needs an entry in b.f, or the event set constructor throws.
   */
  @Override
  public final void a(Object obj, com.google.android.exoplayer2.util.m flags) {
    b listener = (b) obj;
    b.b_2 eventSet = new b.b_2(flags, b.f);
    listener.f(c, eventSet);
  }
}
