package ru.rustore.sdk.reactive.core;

import kotlin.jvm.functions.Function0;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupsListCallback;
import tat.example.ildar.seer.profile.UsimCheckFallbackCallback;

public final class ForwardRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ForwardRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // The kind selects which action runs on the target.
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Each kind expects its own target type. A mismatch fails with ClassCastException.
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return;
            case 1: {
                Main_Activity activity = (Main_Activity) obj;
                activity.map.clear();
                activity.mapObjects.clear();
                // The markers are cleared and the flag reset first. If the map is not ready, they
                // stay empty and markersLoaded stays false.
                activity.markersLoaded = false;
                if (activity.mapReady) {
                    activity.loadMarkers();
                }
                return;
            }
            case 2:
                ((GroupsListCallback) obj).holder.outer.progressView.setVisibility(4);
                return;
            // Any kind other than 0 to 2 lands here. 4 is View.INVISIBLE.
            default:
                ((UsimCheckFallbackCallback) obj).handler.outer.progressBar.setVisibility(4);
                return;
        }
    }
}
