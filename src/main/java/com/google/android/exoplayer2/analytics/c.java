/*
 * Combines a listener event that only casts its argument, a Long validator and two methods that
 * forward to static helpers. Kind only feeds isValid, which accepts any Long from zero up whatever
 * the kind.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.eq;
import com.yandex.mobile.ads.impl.hg1;
import com.yandex.mobile.ads.impl.ua0;
import com.yandex.mobile.ads.impl.wa0;

import java.lang.reflect.Constructor;

public final class c implements com.google.android.exoplayer2.util.ListenerSet.Event, ValueValidator, dq, ua0 {

  public final int kind;

  public c(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores every argument and always takes kind 0.
   */
  public c(b.EventTime eventTime, String err, long duration, long bytesLoaded) {
    kind = 0;
  }

  @Override
  public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
    // Returns the helper's result unchanged and lets its reflection exceptions propagate.
    return wa0.c();
  }

  @Override
  public eq fromBundle_2(Bundle bundle) {
    return hg1.a(bundle);
  }

  @Override
  public void invoke(Object obj) {
    ((b) obj).getClass();
  }

  @Override
  public boolean isValid(Object obj) {
    // The cast runs before kind is read, so a non-Long throws ClassCastException. Null fails with
    // NullPointerException at the comparison.
    Long value = (Long) obj;
    switch (kind) {
      case 1:
        return value >= 0L;
      default:
        return value >= 0L;
    }
  }
}
