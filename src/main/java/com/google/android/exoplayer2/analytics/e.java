/*
 * Finishes one listener-set iteration. It wraps the accumulated flags and the stored event times
 * in an Events object and hands that, with the player, to each listener.
 */
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.Player;

public final class e implements com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent {
  public final SparseArray<b.EventTime> eventTimes;
  public final Player player;

  public e(SparseArray<b.EventTime> eventTimes, Player player) {
    // Held by reference, so entries added to the array before invoke runs are visible to it.
    this.eventTimes = eventTimes;
    this.player = player;
  }

  /**
   * Each flag needs an entry in eventTimes, or the event set constructor throws.
   */
  @Override
  public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
    b listener = (b) obj;
    b.Events eventSet = new b.Events(flags, this.eventTimes);
    listener.f(player, eventSet);
  }
}
