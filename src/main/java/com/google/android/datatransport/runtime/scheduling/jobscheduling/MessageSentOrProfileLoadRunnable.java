/*
 * Kind 2 closes City_Create_Message_Activity after hiding its progress view; every other kind
 * shows My_Profile_Activity's progress bar through the LoadProfile task's outer activity.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/** UI runnable; kind 2: City_Create_Message_Activity's message is sent, the screen closes; kind 3: My_Profile_Activity's profile load starts, the progress bar shows. */
public final class MessageSentOrProfileLoadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MessageSentOrProfileLoadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                tat.example.ildar.seer.cities.City_Create_Message_Activity activity = (tat.example.ildar.seer.cities.City_Create_Message_Activity) target;
                // The progress view is hidden first, then finish() closes the screen.
                activity.progressView.setVisibility(View.GONE);
                activity.finish();
                return;
            }
            // Any kind but 2 comes here, so target must then be a My_Profile_Activity.LoadProfile.
            default:
                ((My_Profile_Activity.LoadProfile) target).outer.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
