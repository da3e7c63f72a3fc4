/*
 * Shows text as a long, centred toast on an Other_Profile_Activity, keeping at most one of its
 * toasts on screen.
 */
package com.google.android.exoplayer2.audio;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** UI runnable; kind picks the screen: 2 shows a toast on Other_Profile_Activity. */
public final class ProfileToastRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String text;

    public ProfileToastRunnable(Activity activity, int kind, String text) {
        this.activity = activity;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        // Only a default branch exists, so every kind shows the toast and activity must be an
        // Other_Profile_Activity.
        switch (kind) {
            default: {
                Other_Profile_Activity profileActivity = (Other_Profile_Activity) activity;
                // A BadTokenException, thrown when the window is no longer valid, is swallowed and
                // the message dropped.
                try {
                    if (!profileActivity.isFinishing()) {
                        if (profileActivity.toast != null) {
                            // Cancelling the held toast first lets a new message replace the last
                            // one rather than queue behind it.
                            profileActivity.toast.cancel();
                        }
                        profileActivity.toast = Toast.makeText(profileActivity, text, Toast.LENGTH_LONG);
                        profileActivity.toast.setGravity(Gravity.CENTER, 0, 0);
                        profileActivity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                }
            }
        }
    }
}
