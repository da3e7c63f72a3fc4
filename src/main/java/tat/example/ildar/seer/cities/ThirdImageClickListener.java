/*
 * When kind is 1, a click opens the Group_Comments_List_Activity target's post in the content
 * viewer at picture position 3. It passes the post's image count and its blur, media-server and
 * video fields.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** Click listener; kind 1: Group_Comments_List_Activity's picture slot 3 opens in the content viewer (post without a video). */
public final class ThirdImageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ThirdImageClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 is handled; other kinds leave the click without effect.
        switch (kind) {
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                activity.openMessageContent(activity.messageId, 3, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
        }
    }
}
