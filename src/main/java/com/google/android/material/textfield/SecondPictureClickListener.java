/*
 * Opens the second picture of the shown group message in the content viewer, passing on the
 * activity's image count, blur, media server and video state.
 */
package com.google.android.material.textfield;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** Click listener; kind 2: Group_Comments_List_Activity's picture slot 2 opens in the content viewer (post with a video). */
public final class SecondPictureClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SecondPictureClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Only kind 2 acts; for any other kind the click does nothing.
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                activity.openMessageContent(activity.messageId, 2, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
        }
    }
}
