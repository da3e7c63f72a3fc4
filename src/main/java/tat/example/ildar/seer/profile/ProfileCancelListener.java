/*
 * Dialog button handler for the profile screen that plays the click sound and cancels the dialog,
 * leaving the profile untouched.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class ProfileCancelListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;

    public ProfileCancelListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.playClickSound();
        dialogInterface.cancel();
    }
}
