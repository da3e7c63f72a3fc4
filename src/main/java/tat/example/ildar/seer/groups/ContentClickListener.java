/*
 * Click handler keyed by kind. Only kind 0 is handled: there the target is a
 * Group_Comments_List_Activity and the click opens a post's content through openMessageContent.
 * Any other kind does nothing.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** Click listener; kind 0: Group_Comments_List_Activity's picture slot 9 opens in the content viewer (post with a video). */
public final class ContentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                // With 8 images the index passed is 7, otherwise it is 8. For example, imageCount
                // 9 opens index 8.
                activity.openMessageContent(activity.messageId, count == 8 ? 7 : 8, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
        }
    }
}
