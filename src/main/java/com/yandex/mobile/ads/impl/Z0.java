package com.yandex.mobile.ads.impl;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.DeleteGroupConfirmListener;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.profile.DismissDialogListener;

/** The app's merged click listener; kind 2: Group_Change_Activity asks before deleting the group. */
public final class Z0 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public Z0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                Group_Change_Activity activity = (Group_Change_Activity) target;
                if (!activity.isSaving) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.standart_alert_title)
                            .setMessage(R.string.delete_group_alert_text)
                            .setPositiveButton(R.string.ok_button_text, new DeleteGroupConfirmListener(activity))
                            .setNegativeButton(R.string.cancel_button_text, new DismissDialogListener())
                            .show();
                }
            }
        }
    }
}
