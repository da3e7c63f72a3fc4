// Stand-in for com.google.firebase.FirebaseApp (Firebase, a service that can't be had here): the
// default app exists from the first look-up on, as the SDK's start-up provider would make it.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final List<FirebaseApp> apps = new ArrayList<>();

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    // One default app per application (so each Robolectric test starts with its own).
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (!apps.isEmpty() && apps.get(0).context != application) apps.clear();
        if (apps.isEmpty()) apps.add(new FirebaseApp(application));
        return apps.get(0);
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        initializeApp(context);
        return Collections.unmodifiableList(new ArrayList<>(apps));
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }

    public Context getApplicationContext() {
        return context;
    }
}
