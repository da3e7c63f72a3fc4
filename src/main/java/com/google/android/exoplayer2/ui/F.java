package com.google.android.exoplayer2.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.BlockUserClickListener;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** The app's merged click listener; kind picks the screen: 5 is the report menu of Other_Profile_Activity. */
public final class F implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public F(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                // Report the user, or block / unblock them.
                Other_Profile_Activity activity = (Other_Profile_Activity) target;
                activity.playClickSound();
                String[] items = {activity.getResources().getString(R.string.report_user_text),
                        activity.getResources().getString(activity.blocked ? R.string.unblock_user_text : R.string.block_user_text)};
                new AlertDialog.Builder(activity).setItems(items, new BlockUserClickListener(activity)).show();
            }
        }
    }
}
