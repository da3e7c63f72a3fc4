/*
 * Click handler shared by two activities, with its action chosen by the mode fixed at
 * construction. Mode 0 posts a MainActionRunnable to the main activity's UI thread, and mode 1
 * plays the click sound and selects fourthOption. Any other mode toggles the like on the current
 * message in Group_Comments_List_Activity: it updates the button image, the counter's colour and
 * text and the local like record, then starts a background thread for the server side.
 */
package tat.example.ildar.seer;

import android.view.View;


import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class LikeClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * Typed broadly so one class can serve both activities; each branch casts it, so a mode paired
     * with the wrong activity throws ClassCastException at click time.
     */
    public final androidx.fragment.app.FragmentActivity target;

    public LikeClickListener(androidx.fragment.app.FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                Main_Activity activity = (Main_Activity)target;
                activity.runOnUiThread(new MainActionRunnable(activity, 0));
                break;
            case 1:
                Main_Activity activity2 = (Main_Activity)target;
                activity2.playClickSound();
                activity2.selectOption(activity2.fourthOption);
                break;
            default:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity)target;
                commentsActivity.playClickSound();
                commentsActivity.returnToGroup = true;
                // messageId must be a decimal string; a non-numeric value throws
                // NumberFormatException before any view changes.
                int messageIdInt = Integer.parseInt(commentsActivity.messageId);
                int[] likeIds = commentsActivity.likedMessageIds;
                // True when the message id already appears in likedMessageIds, so this click
                // removes the like; a null array counts as not liked.
                boolean likeRemoved = false;
                if (likeIds != null) {
                    for (int id : likeIds) {
                        if (id == messageIdInt) {
                            likeRemoved = true;
                            break;
                        }
                    }
                }
                if (likeRemoved) {
                    commentsActivity.likeButton.setImageResource(R.drawable.like_gray);
                    commentsActivity.likeCountView.setTextColor(commentsActivity.getResources().getColor(R.color.colorLikeGray));
                    // The guard keeps the count from going below zero, and a count that reaches
                    // zero is shown as empty text, e.g. 1 becomes blank rather than 0.
                    if (commentsActivity.likeCount > 0) {
                        commentsActivity.likeCount--;
                        if (commentsActivity.likeCount == 0) {
                            commentsActivity.likeCountView.setText("");
                        } else {
                            commentsActivity.likeCountView.setText(String.valueOf(commentsActivity.likeCount));
                        }
                    }
                    commentsActivity.updateMessageLike(0, commentsActivity.messageId);
                    new Thread(new com.google.android.exoplayer2.ui.UnlikeOrReplyRunnable(4, commentsActivity)).start();
                } else {
                    commentsActivity.likeButton.setImageResource(R.drawable.like_red);
                    commentsActivity.likeCountView.setTextColor(commentsActivity.getResources().getColor(R.color.colorLikeRed));
                    commentsActivity.likeCount++;
                    commentsActivity.likeCountView.setText(String.valueOf(commentsActivity.likeCount));
                    commentsActivity.updateMessageLike(1, commentsActivity.messageId);
                    new Thread(new ru.rustore.sdk.reactive.core.DispatchRunnable(2, commentsActivity)).start();
                }
        }
    }
}
