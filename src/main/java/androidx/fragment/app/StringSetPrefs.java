package androidx.fragment.app;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Helper: the string set stored under key, empty when there is none. */
public final class StringSetPrefs {
    public static Set<String> get(SharedPreferences prefs, String key) {
        return prefs.getStringSet(key, new HashSet<>());
    }
}
