/*
 * Opens one picture of a group message in the content viewer, picking its slot from the message's
 * image count.
 */
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** Click listener; kind 1: Group_Comments_List_Activity's picture slot 4 opens in the content viewer (post without a video). */
public final class ImageSlot4ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The parameters come as target then kind, the reverse of the field order.
     */
    public ImageSlot4ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                // The slot follows the count: 3 images give slot 2, 6 or 9 give slot 4, and any
                // other count, 4 for example, gives slot 3.
                activity.openMessageContent(activity.messageId, count == 3 ? 2 : (count == 6 || count == 9) ? 4 : 3, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
        }
    }
}
