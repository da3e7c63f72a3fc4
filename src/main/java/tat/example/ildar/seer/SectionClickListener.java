/*
 * Click listener with three behaviours chosen by action. Action 0 plays the click sound and opens
 * Main_Activity's third section. Action 1 opens the current message content on
 * Group_Comments_List_Activity. Any other action decides whether message creation may start on
 * Group_Messages_List_Activity.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.DialogDismissListener;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class SectionClickListener implements View.OnClickListener { public final int action; public final FragmentActivity activity;
    public SectionClickListener(FragmentActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(View v) {
    	switch(action) {
            case 0:
                Main_Activity act = (Main_Activity) activity;
                act.playClickSound();
                act.openSection(act.thirdSection);
    			break;
            case 1:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) activity;
                // imageCount 6 or 9 passes 6; any other count passes 7. For example, imageCount 9
                // passes 6 and imageCount 8 passes 7.
                if (commentsActivity.imageCount == 6 || commentsActivity.imageCount == 9) {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 6, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
                } else {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 7, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
    			}
    			break;
            default:
                Group_Messages_List_Activity messagesActivity = (Group_Messages_List_Activity) activity;
                // Checks run in a fixed order: signed-in user, accepted terms, then following the
                // group. The first check that fails shows its own prompt, and startCreateMessage
                // is not called.
                if (messagesActivity.currentUser != null) {
                    // Terms count as accepted only when termsofuse is stored as exactly 1. A
                    // missing key or any other value shows the terms instead.
                    if (messagesActivity.prefs.contains("termsofuse") && messagesActivity.prefs.getInt("termsofuse", 0) == 1) {
                        if (!messagesActivity.isFollowing(messagesActivity.groupId)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(messagesActivity);
                            // The alert has only a positive button, handled by
                            // DialogDismissListener built with 0; message creation is not started
                            // from here.
                            builder.setTitle(R.string.standart_alert_title); builder.setMessage(messagesActivity.getResources().getString(R.string.alert_please_follow_group)); builder.setPositiveButton(R.string.ok_button_text, new DialogDismissListener(0)); builder.create().show();
                        } else {
                            messagesActivity.startCreateMessage();
    			}
                    } else {
                        messagesActivity.showTermsOfUse();
                }
                } else {
                    messagesActivity.showLoginDialog();
    			}
    			break;
    	}
    }
}
