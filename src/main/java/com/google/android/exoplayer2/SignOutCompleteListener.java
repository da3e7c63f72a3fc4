/*
 * Once the sign-out Task completes, puts My_Profile_Activity back in its no-account state. It
 * clears the flag and the account, leaves only the sign-in button visible, and shows the anonymous
 * name and the status text in the nickname colour.
 */
package com.google.android.exoplayer2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Listener: Google sign-out is done, My_Profile_Activity shows the signed-out state. */
public final class SignOutCompleteListener implements OnCompleteListener<Void> {
    public final My_Profile_Activity activity;

    public SignOutCompleteListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    /**
     * The task is never read, so success and failure both lead to the same reset.
     */
    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        activity.signedIn = false;
        activity.account = null;
        activity.signInButton.setVisibility(View.VISIBLE);
        activity.signOutButton.setVisibility(View.GONE);
        activity.deleteAccountView.setVisibility(View.GONE);
        activity.nameView.setText(R.string.anonim_text);
        activity.statusView.setText(activity.getResources().getString(R.string.status_not_sign_in));
        activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorNickName));
    }
}
