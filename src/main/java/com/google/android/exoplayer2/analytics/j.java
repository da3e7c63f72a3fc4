/*
 * Gathers several unrelated hooks: a listener event that only casts its argument, a reflective
 * lookup of a FLAC extractor constructor, a bundle factory, a scalar validator chosen by kind and
 * a list validator. Only the scalar isValid reads kind; the list overload ignores it. The
 * reflective lookup names both classes as strings, so this file compiles without the FLAC
 * extension.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.n3;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.c62;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.eq;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class j implements com.google.android.exoplayer2.util.ListenerSet.Event,
    ListValidator, ValueValidator, dq {

  public final int kind;

  public j(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores both arguments and always takes kind 0.
   */
  public j(b.EventTime eventTime, com.google.android.exoplayer2.trackselection.TrackSelectionParameters trackSelection) {
    kind = 0;
  }

  public static int b(int value, int first, int second, int third) {
    // Sums the three ints with the helper's result for value; overflow wraps silently.
    return n3.s(value) + first + second + third;
  }

  // Only offered when the FLAC extension reports its library as available.
  public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    // isAvailable is called with a null receiver, so it must be static. If either class is absent,
    // Class.forName throws ClassNotFoundException instead of returning null. Boolean.TRUE.equals
    // keeps a null result from counting as available.
    if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
        .getMethod("isAvailable").invoke(null))) {
      // The returned constructor takes a single int argument.
      return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
          .asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor(Integer.TYPE);
    }
    // Null means the library reported itself unavailable.
    return null;
  }

  @Override
  public eq fromBundle_2(Bundle bundle) {
    return c62.b(bundle);
  }

  @Override
  public void invoke(Object obj) {
    ((b) obj).getClass();
  }

  @Override
  public boolean isValid(Object obj) {
    switch (kind) {
      // Kind 5 accepts Longs from 0 to 99, so 99 passes and 100 fails. Kind 6 accepts Doubles in
      // [0, 1], and other kinds any Long from zero up.
      case 5: {
        long longValue = (Long) obj;
        return longValue >= 0L && longValue < 100L;
      }
      case 6: {
        double doubleValue = (Double) obj;
        return doubleValue >= 0.0 && doubleValue <= 1.0;
      }
      default:
        return (Long) obj >= 0L;
    }
  }

  @Override
  public boolean isValid(List value) {
    return JsonParsers.c(value);
  }
}
