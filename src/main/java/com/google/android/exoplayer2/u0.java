package com.google.android.exoplayer2;

import android.content.SharedPreferences;

import java.util.Set;

/** The app's outlined helper: stores the string set under key. */
public final class u0 {
    public static void b(SharedPreferences prefs, String key, Set<String> set) {
        prefs.edit().putStringSet(key, set).apply();
    }
}
