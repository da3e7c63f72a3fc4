/*
 * Confirm handler for the profile reset dialog. Unless the activity is finishing, it plays the
 * click sound, deletes the profile image, clears the name locally and through ChangeName, then
 * signs the user out.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class ConfirmResetListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;

    public ConfirmResetListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!activity.isFinishing()) {
            activity.playClickSound();
            My_Profile_Activity.DeleteImageProfile.delete(activity.new DeleteImageProfile());
            activity.userName = "";
            My_Profile_Activity.ChangeName.change(activity.new ChangeName(), "");
            activity.signOut();
        }
    }
}
