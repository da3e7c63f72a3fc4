/*
 * Combines a listener event that only casts its argument, a Long validator, a check for two fixed
 * words, a reflective constructor lookup and an initialization callback that calls a static
 * helper. Only isValid reads kind, and the constructor that takes event data always sets kind 0.
 */
package com.google.android.exoplayer2.analytics;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.ly;
import com.yandex.mobile.ads.impl.rp2;

import java.lang.reflect.Constructor;

import ru.technoscore_rs.sdk.StringValidator;

public final class k implements com.google.android.exoplayer2.util.ListenerSet.Event,
    ValueValidator, ly, StringValidator {

  public final int kind;

  public k(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores both arguments and always takes kind 0.
   */
  public k(b.EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
    kind = 0;
  }

  // Same values as Boolean.hashCode.
  public static int b(boolean value) {
    return value ? 1231 : 1237;
  }

  @Override
  public boolean a(String value) {
    // Matching is exact and case-sensitive, so "Enabled" fails. A null value throws
    // NullPointerException.
    return value.equals("enabled") || value.equals("disabled");
  }

  public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
    // Throws ClassNotFoundException when the named class is absent. The returned constructor takes
    // no arguments.
    return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
        .asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor();
  }

  @Override
  public void invoke(Object obj) {
    ((b) obj).getClass();
  }

  @Override
  public boolean isValid(Object obj) {
    Long input = (Long) obj;
    switch (kind) {
      // Kind 2 lets zero through; every other kind needs a value above zero.
      case 2:
        return input >= 0L;
      default:
        return input > 0L;
    }
  }

  @Override
  public void onInitializationCompleted() {
    rp2.a();
  }
}
