package com.yandex.mobile.ads.impl;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.DeleteGroupConfirmListener;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.DismissDialogListener;

/**
 * The app's click listeners, by kind; kind 1 is the main screen's tilt button, kind 2
 * the delete button of Group_Change_Activity.
 */
public final class TiltOrDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TiltOrDeleteClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                // Tilts the map to 45 degrees or back flat, and keeps the choice in "maptilt".
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.mapTilt = !activity.mapTilt;
                activity.cameraTilt = activity.mapTilt ? 45.0F : 0.0F;
                activity.saveBoolean("maptilt", activity.mapTilt);
                if (activity.map != null) {
                    activity.animateCamera(activity.map.getCameraPosition().target, activity.map.getCameraPosition().bearing,
                            activity.map.getCameraPosition().zoom, activity.cameraTilt);
                }
                return;
            }
            case 3: {
                // Group_Comments_List_Activity: picture slot 7 of a post without a video opens in the content viewer.
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                activity.openMessageContent(activity.messageId, count - 2, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
            case 2: {
                // Group_Change_Activity asks before deleting the group.
                Group_Change_Activity activity = (Group_Change_Activity) target;
                if (!activity.isSaving) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.standart_alert_title)
                            .setMessage(R.string.delete_group_alert_text)
                            .setPositiveButton(R.string.ok_button_text, new DeleteGroupConfirmListener(activity))
                            .setNegativeButton(R.string.cancel_button_text, new DismissDialogListener())
                            .show();
                }
                return;
            }
        }
    }
}
