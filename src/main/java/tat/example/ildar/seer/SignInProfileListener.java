package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/** OK on Main_Activity's "sign in first" notice: the profile screen, where the user signs in. */
public final class SignInProfileListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public SignInProfileListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
        activity.startActivity(new Intent(activity, My_Profile_Activity.class));
    }
}
