/*
 * Runnable that switches on an integer code to one of four actions on its target: invoking a
 * Function0, resetting a main activity's map and reloading its markers, or hiding one of two
 * progress views. DispatchRunnable uses code 0 to run a scheduled action on the thread pool.
 */
package ru.rustore.sdk.reactive.core;

import android.view.View;

import kotlin.jvm.functions.Function0;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupsListCallback;
import tat.example.ildar.seer.profile.UsimCheckFallbackCallback;

public final class ForwardRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ForwardRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // The kind selects which action runs on the target.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                // Clears the map and the tracked objects and marks markers as not loaded; markers
                // reload only if the map is ready, otherwise markersLoaded stays false.
                activity.map.clear();
                activity.mapObjects.clear();
                activity.markersLoaded = false;
                if (activity.mapReady) {
                    activity.loadMarkers();
                }
                return;
            }
            case 2:
                ((GroupsListCallback) target).holder.outer.progressView.setVisibility(View.INVISIBLE);
                return;
            // Any kind other than 0 to 2 lands here.
            default:
                ((UsimCheckFallbackCallback) target).handler.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
