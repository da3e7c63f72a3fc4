/*
 * Holds a listener event that only casts its argument, a string check, a validator chosen by kind
 * and a static long-folding helper. Only isValid reads kind.
 */
package com.google.android.exoplayer2.analytics;

import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ValueValidator;

import ru.technoscore_rs.sdk.StringValidator;

public final class l implements com.google.android.exoplayer2.util.ListenerSet.Event, ValueValidator, StringValidator {

  public final int kind;

  public l(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores both arguments and always takes kind 0.
   */
  public l(b.EventTime eventTime, String err) {
    kind = 0;
  }

  // Same as Long.hashCode.
  public static int b(long value) {
    // Folds the high 32 bits onto the low ones before narrowing. For example, 1L << 32 becomes 1.
    return (int) (value ^ value >>> 32);
  }

  @Override
  public boolean a(String value) {
    return true;
  }

  @Override
  public void invoke(Object obj) {
    ((b) obj).getClass();
  }

  @Override
  public boolean isValid(Object obj) {
    // Kind 1 expects a String and defers to a parser helper. Kinds 2, 3 and any other take Longs
    // from zero up.
    switch (kind) {
      case 1:
        return JsonTopologicalSorting.a((String) obj);
      case 2:
        return (Long) obj >= 0L;
      case 3:
        return (Long) obj >= 0L;
      default:
        return (Long) obj >= 0L;
    }
  }
}
