/*
 * Runnable that sets the store_source user property in FirebaseAnalytics for the activity's
 * context; it does nothing when no FirebaseApp has been initialised.
 */
package tat.example.ildar.seer;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class StoreSourceRunnable implements Runnable {

    public final Main_Activity activity;

    public StoreSourceRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Records store_source as RuStore only when a FirebaseApp exists.
        if (!com.google.firebase.FirebaseApp.getApps(activity).isEmpty()) {
            FirebaseAnalytics.getInstance(activity).setUserProperty("store_source", "RuStore");
        }
    }
}
