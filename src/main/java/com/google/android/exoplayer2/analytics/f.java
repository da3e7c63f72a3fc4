/*
 * Joins a listener event that only casts its argument, a bundle factory and a number validator,
 * with both of the latter chosen by kind.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.eq;
import com.yandex.mobile.ads.impl.qv0;
import com.yandex.mobile.ads.impl.wf1;

public final class f implements com.google.android.exoplayer2.util.ListenerSet.Event, ValueValidator, dq {

  public final int kind;

  public f(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores both arguments and always takes kind 0.
   */
  public f(b.EventTime eventTime, com.google.android.exoplayer2.text.CueGroup cues) {
    kind = 0;
  }

  @Override
  public eq fromBundle_2(Bundle bundle) {
    // Kind 5 uses one static helper; every other kind uses the other.
    switch (kind) {
      case 5:
        return qv0.b(bundle);
      default:
        return wf1.a(bundle);
    }
  }

  @Override
  public void invoke(Object obj) {
    ((b) obj).getClass();
  }

  @Override
  public boolean isValid(Object obj) {
    // Kind 2 accepts Longs from zero up, kind 3 Doubles in [0, 1], and any other kind only Longs
    // above zero. So 0 passes for kind 2 but fails for kind 0.
    switch (kind) {
      case 2:
        return (Long) obj >= 0L;
      case 3: {
        double doubleValue = (Double) obj;
        return doubleValue >= 0.0 && doubleValue <= 1.0;
      }
      default:
        return (Long) obj > 0L;
    }
  }
}
