package com.google.android.material.textfield;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Click listener. Kind 1: Main_Activity's first comment row avatar opens its author; kind 2:
 * Group_Comments_List_Activity's picture slot 3 opens in the content viewer (post with a video).
 */
public final class AvatarOrPictureClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AvatarOrPictureClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.showSlot(activity.slot1);
                break;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                activity.openMessageContent(activity.messageId, 3, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
        }
    }
}
