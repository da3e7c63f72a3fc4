/*
 * When kind is 1, opens My_Profile_Activity from Main_Activity, playing the click sound first; any
 * other kind ignores the click.
 */
package com.yandex.mobile.ads.impl;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Click listener; kind 1: Main_Activity's profile button opens the user's own profile. */
public final class ProfileButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ProfileButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                // The intent is explicit, built from the activity as context and the profile
                // class, and carries no extras.
                activity.startActivity(new Intent(activity, My_Profile_Activity.class));
                break;
            }
        }
    }
}
