/*
 * Opens the comments screen's content viewer at a picture index chosen from imageCount, passing
 * the post's id, the count, blur, media server and video status unchanged. Kinds 1 and 2 differ
 * only in the index, which for kind 2 is always one more.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** Click listener; kinds 1 and 2: Group_Comments_List_Activity's picture slots 4 and 5 open in the content viewer (post with a video). */
public final class VideoPostImageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VideoPostImageClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                // Kind 1 index: imageCount 4 gives 2, 7 gives 4, and any other count gives 3; for
                // example, imageCount 5 opens index 3.
                activity.openMessageContent(activity.messageId, count == 4 ? 2 : count == 7 ? 4 : 3, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                // Kind 2 index: 4 gives 3, 7 gives 5, and anything else gives 4.
                activity.openMessageContent(activity.messageId, count == 4 ? 3 : count == 7 ? 5 : 4, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
        }
    }
}
