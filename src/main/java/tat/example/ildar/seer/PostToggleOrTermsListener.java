/*
 * One click listener with two constructors, each fixing kind, so an instance has exactly one
 * behavior. The view field holds an ImageView for kind 0 and an AlertDialog for kind 1, typed as
 * KeyEvent.Callback because both implement it, and each branch casts it back. Kind 0 toggles
 * showStacPost on Main_Activity. Kind 1 closes the terms dialog only once its checkbox is ticked.
 */
package tat.example.ildar.seer;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class PostToggleOrTermsListener implements View.OnClickListener {
    // 0: post marker toggle in Main_Activity, 1: terms of use confirmation in Other_Profile_Activity
    public final int kind;
    public final CheckBox checkBox;
    public final FragmentActivity target;
    public final KeyEvent.Callback view;

    public PostToggleOrTermsListener(Main_Activity target, ImageView view, CheckBox checkBox) {
        kind = 0;
        this.target = target;
        this.view = view;
        this.checkBox = checkBox;
    }

    public PostToggleOrTermsListener(Other_Profile_Activity target, CheckBox checkBox, AlertDialog view) {
        kind = 1;
        this.target = target;
        this.checkBox = checkBox;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                // The activity field picks the branch. Turning on sets stacPostType to 9, and
                // turning off resets it to 0, and the flag is saved under "stac_post".
                if (!activity.showStacPost) {
                    ((ImageView) view).setBackgroundResource(R.drawable.post_icon);
                    activity.showStacPost = true;
                    activity.stacPostType = 9;
                    checkBox.setChecked(true);
                    activity.saveBoolean("stac_post", true);
                } else {
                    ((ImageView) view).setBackgroundResource(R.drawable.post_icon_gray);
                    activity.showStacPost = false;
                    activity.stacPostType = 0;
                    checkBox.setChecked(false);
                    activity.saveBoolean("stac_post", false);
                }
                return;
            default:
                Other_Profile_Activity profileActivity = (Other_Profile_Activity) target;
                // Only a ticked box dismisses the dialog and stores 1 under "termsofuse"; apply
                // writes the value asynchronously. An unticked box leaves the dialog open and
                // shows the terms toast instead.
                if (checkBox.isChecked()) {
                    ((AlertDialog) view).dismiss();
                    SharedPreferences.Editor ed = profileActivity.prefs.edit();
                    ed.putInt("termsofuse", 1);
                    ed.apply();
                } else {
                    final String s = profileActivity.getResources().getString(R.string.toast_terms_of_use);
                    // A click handler already runs on the UI thread, so runOnUiThread runs
                    // ProfileToastRunnable, with code 2, at once.
                    profileActivity.runOnUiThread(
                            new com.google.android.exoplayer2.audio.ProfileToastRunnable(profileActivity, 2, s));
                }
        }
    }
}
