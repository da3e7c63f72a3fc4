package com.google.android.exoplayer2;

import android.content.SharedPreferences;

import java.util.Set;

/** Stores the string set under key. */
public final class StringSetPrefs {
    public static void put(SharedPreferences prefs, String key, Set<String> set) {
        prefs.edit().putStringSet(key, set).apply();
    }
}
