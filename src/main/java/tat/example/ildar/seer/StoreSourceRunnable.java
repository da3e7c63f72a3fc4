package tat.example.ildar.seer;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class StoreSourceRunnable implements Runnable {

    public final Main_Activity activity;

    public StoreSourceRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Main_Activity activity = this.activity;
        int i = Main_Activity.REQUEST_CODE;
        // Records store_source as RuStore only when com.google.firebase.e.d() is not empty.
        if (!com.google.firebase.e.d().isEmpty()) {
            FirebaseAnalytics.getInstance(activity).a.b(null, "store_source", "RuStore", false);
        }
    }
}
