// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, a service that
// can't be had here): sends nothing; keeps the user properties and events it is given, which a
// test reads with getUserProperties and getEvents.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context context;
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private final List<Map.Entry<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    // One instance per application (so each Robolectric test starts with an empty log).
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new FirebaseAnalytics(application);
        return instance;
    }

    public synchronized void setUserProperty(String name, String value) {
        Log.d("FirebaseAnalytics", "user property " + name + " = " + value);
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
    }

    public synchronized void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
        events.add(new AbstractMap.SimpleImmutableEntry<>(name, params));
    }

    // Not in the SDK: what was logged, for tests.
    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    public synchronized List<Map.Entry<String, Bundle>> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
