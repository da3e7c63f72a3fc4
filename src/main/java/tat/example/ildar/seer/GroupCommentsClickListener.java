/*
 * Click listener whose action picks the behaviour. Action 0 plays the click sound and opens
 * Main_Activity's second section. Any other action opens the current message content on
 * Group_Comments_List_Activity. The second argument to openMessageContent depends on imageCount,
 * and the other fields pass through unchanged.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class GroupCommentsClickListener implements View.OnClickListener { public final int action; public final FragmentActivity activity;
    public GroupCommentsClickListener(FragmentActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(View v) {
    	switch(action) {
            case 0:
                Main_Activity act = (Main_Activity) activity;
                act.playClickSound();
                act.openSection(act.secondSection);
    			break;
            default:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) activity;
                // imageCount 4 gives 4; 5, 6, 8 or 9 give 5; any other count, including 0, 7 or a
                // negative value, gives 6. For example, imageCount 8 passes 5 and imageCount 3
                // passes 6.
                if (commentsActivity.imageCount == 4) {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 4, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
                } else if (commentsActivity.imageCount == 5 || commentsActivity.imageCount == 6 || commentsActivity.imageCount == 8 || commentsActivity.imageCount == 9) {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 5, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
                } else {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 6, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
    			}
    			break;
    	}
    }
}
