/*
 * Combines a listener event that only casts its argument, an ID3 frame filter, a bundle factory, a
 * numeric-string check and a Long validator. Kind feeds only isValid.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.eq;
import com.yandex.mobile.ads.impl.rz2;

import ru.technoscore_rs.sdk.StringValidator;

public final class m implements com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate,
    ValueValidator, dq, StringValidator {

  public final int kind;

  public m(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores both arguments and always takes kind 0.
   */
  public m(b.EventTime eventTime, int i) {
    kind = 0;
  }

  // Accepts COMM and MLLT frames, and COM and MLL frames in version 2.
  @Override
  public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
    // In version 2 the fourth id byte is not checked, so only the first three must match.
    return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
  }

  @Override
  public eq fromBundle_2(Bundle bundle) {
    return rz2.a(bundle);
  }

  @Override
  public void invoke(Object obj) {
    ((b) obj).getClass();
  }

  @Override
  public boolean a(String value) {
    try {
      // Any parse failure, including null or text such as "abc", yields false. "0" and "1e3" pass;
      // "-1" and "NaN" fail.
      return Double.parseDouble(value) >= 0.0d;
    } catch (Exception ignored) {
      return false;
    }
  }

  @Override
  public boolean isValid(Object obj) {
    // Every kind accepts a Long from zero up. Null fails with NullPointerException at the
    // comparison.
    Long value = (Long) obj;
    switch (kind) {
      case 2:
        return value >= 0L;
      case 3:
        return value >= 0L;
      default:
        return value >= 0L;
    }
  }
}
