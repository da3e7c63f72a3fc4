/*
 * Bundles several small callbacks behind one kind chosen at construction: a listener event that
 * only casts and null-checks its argument, a number validator, an ads-initialization callback that
 * logs, and a static helper that stores an RGB color in a map. Only isValid reads kind.
 */
package com.google.android.exoplayer2.analytics;

import android.graphics.Color;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.common.InitializationListener;

import java.util.ArrayList;
import java.util.HashMap;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class AdsInitializedListener implements com.google.android.exoplayer2.util.ListenerSet.Event, ValueValidator, InitializationListener {

  public final int kind;

  public AdsInitializedListener(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores both arguments and always takes kind 0.
   */
  public AdsInitializedListener(b.EventTime eventTime, PlaybackParameters parameters) {
    kind = 0;
  }

  @Override
  public void invoke(Object obj) {
    ((b) obj).getClass();
  }

  @Override
  public boolean isValid(Object obj) {
    // Kinds 2 and 3 expect a Double in [0, 1], so 0.5 passes and 1.2 fails. Any other kind expects
    // a Long from zero up. An argument of another boxed type throws ClassCastException, and null
    // throws NullPointerException when unboxed.
    switch (kind) {
      case 2: {
        double doubleValue = (Double) obj;
        return doubleValue >= 0.0 && doubleValue <= 1.0;
      }
      case 3: {
        double doubleValue = (Double) obj;
        return doubleValue >= 0.0 && doubleValue <= 1.0;
      }
      default:
        return (Long) obj >= 0L;
    }
  }

  @Override
  public void onInitializationCompleted() {
    // Reading the list makes sure the feed activity class is initialized.
    ArrayList<Feed_Posts_List_Activity.PostItem> list = Feed_Posts_List_Activity.postItems;
    Log.d("YandexMobileAds", "SDK initialized");
  }

  /**
   * Color.rgb packs the channels into one int with full alpha. The result replaces any color
   * already stored under key.
   */
  public static void a(int r, int g, int b, HashMap hashMap, String key) {
    hashMap.put(key, Color.rgb(r, g, b));
  }
}
