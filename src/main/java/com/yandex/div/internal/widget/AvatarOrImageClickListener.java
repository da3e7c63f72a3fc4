package com.yandex.div.internal.widget;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Click listener; kind 4: My_Profile_Activity's avatar, a signed-in user picks a new photo. */
public final class AvatarOrImageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AvatarOrImageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // Group_Comments_List_Activity: picture slot 7 of a post with a video opens in the content viewer.
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                activity.openMessageContent(activity.messageId, count - 3, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
            case 2: {
                // Main_Activity: the sixth comment row avatar opens its author.
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.showSlot(activity.slot6);
                break;
            }
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) target;
                if (activity.signedIn) {
                    activity.playClickSound();
                    activity.requestStoragePermission();
                } else {
                    activity.showToast(activity.getResources().getString(R.string.toast_please_sign_in));
                }
            }
        }
    }
}
