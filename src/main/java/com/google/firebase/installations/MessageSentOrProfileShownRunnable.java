/*
 * Finishes two background jobs on the UI thread: for kind 1 the message-creation screen closes
 * after its upload, and for any other kind My_Profile_Activity's progress bar is hidden.
 */
package com.google.firebase.installations;

import android.view.View;

import tat.example.ildar.seer.profile.UsimCheckCallback;

/** UI runnable; kind 1: City_Create_Message_Activity's message and photo are sent, the screen closes; kind 2: My_Profile_Activity's profile is shown, the progress bar goes. */
public final class MessageSentOrProfileShownRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MessageSentOrProfileShownRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                tat.example.ildar.seer.cities.City_Create_Message_Activity.ImageUploadTask task = ((tat.example.ildar.seer.cities.ImageUploadCallback) target).holder;
                // The progress dialog is dismissed before finish() so it is closed before its
                // activity goes away; the toast that follows still shows after the screen closes.
                tat.example.ildar.seer.cities.City_Create_Message_Activity.dismissProgressDialog(task.activity, task.progressDialog);
                task.activity.showToast(task.activity.getResources().getString(tat.example.ildar.seer.R.string.your_message_has_been_sended));
                task.activity.finish();
                return;
            }
            // Every kind other than 1 falls here, so target must then be a UsimCheckCallback or
            // the cast throws.
            default:
                ((UsimCheckCallback) target).handler.outer.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
