/*
 * Pairs an iteration-finished callback that only casts its listener with a validator chosen by
 * kind and a static int helper.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.gms.internal.measurement.n3;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.ValueValidator;

public final class i implements com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, ValueValidator {

  public final int kind;

  public i(int kind) {
    this.kind = kind;
  }

  public static int b(int value, int first, int second) {
    // Adds both ints to the helper's result for value; int overflow wraps silently.
    return n3.s(value) + first + second;
  }

  @Override
  public void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
    b listener = (b) obj;
  }

  @Override
  public boolean isValid(Object obj) {
    // Kind 2 expects a String and defers to a parser helper. Kind 3 takes Longs from zero, kind 4
    // Doubles from zero, and other kinds only Longs above zero.
    switch (kind) {
      case 2:
        return JsonParsers.a((String) obj);
      case 3:
        return (Long) obj >= 0L;
      case 4:
        return (Double) obj >= 0.0;
      default:
        return (Long) obj > 0L;
    }
  }
}
