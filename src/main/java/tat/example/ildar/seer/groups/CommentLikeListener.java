/*
 * Click handler for one comment's like button. It uses the activity's likedCommentIds to decide
 * whether the comment is already liked, then toggles it. The icon, the count colour and the
 * comment's in-memory likeCount change first. Then updateCommentLike records the new state, and a
 * new thread runs an unlike or like task that gets the adapter, mode 2 and the comment. The server
 * request always follows the on-screen change.
 */
package tat.example.ildar.seer.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.CommentLikeTask;

import java.util.ArrayList;

import tat.example.ildar.seer.R;

public final class CommentLikeListener implements View.OnClickListener {
    public final Group_Comments_List_Activity.CommentAdapter owner;
    public final Group_Comments_List_Activity.CommentItem comment;
    public final ImageView likeIcon;
    public final TextView likeCount;

    public CommentLikeListener(Group_Comments_List_Activity.CommentAdapter adapter, Group_Comments_List_Activity.CommentItem comment,
                        ImageView likeIcon, TextView likeCount) {
        this.owner = adapter;
        this.comment = comment;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
    }

    @Override
    public final void onClick(View v) {
        Group_Comments_List_Activity.CommentAdapter adapter = owner;
        ArrayList<Group_Comments_List_Activity.CommentItem> items = Group_Comments_List_Activity.commentItems;
        Group_Comments_List_Activity activity = adapter.outer;
        activity.playClickSound();
        // Throws NumberFormatException if commentId is not a decimal int. The liked check compares
        // this parsed value against likedCommentIds.
        int commentIdNumber = Integer.parseInt(comment.commentId);
        // A null likedCommentIds counts as not liked, so the click takes the like branch.
        boolean isLiked = activity.likedCommentIds != null
                && java.util.Arrays.stream(activity.likedCommentIds).anyMatch(id -> id == commentIdNumber);
        if (isLiked) {
            likeIcon.setImageResource(R.drawable.like_gray);
            likeCount.setTextColor(activity.getResources().getColor(R.color.colorLikeGray));
            // This guard keeps the count from going below zero. For example, a count of 1 drops to
            // 0 and the label is blanked instead of showing "0".
            if (comment.likeCount > 0) {
                comment.likeCount--;
                if (comment.likeCount == 0) {
                    likeCount.setText("");
                } else {
                    likeCount.setText(String.valueOf(comment.likeCount));
                }
            }
            // Flag 0 goes with the unlike path and flag 1 with the like path.
            Group_Comments_List_Activity.updateCommentLike(0, comment.commentId, activity);
            // The network work runs on its own thread because onClick runs on the UI thread.
            new Thread(new com.google.android.exoplayer2.audio.CommentUnlikeRunnable(adapter, 2, comment)).start();
        } else {
            likeIcon.setImageResource(R.drawable.like_red);
            likeCount.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
            // A count of 4 becomes 5 and the label shows "5". There is no upper bound check.
            comment.likeCount++;
            likeCount.setText(String.valueOf(comment.likeCount));
            Group_Comments_List_Activity.updateCommentLike(1, comment.commentId, activity);
            new Thread(new CommentLikeTask(adapter, 2, comment)).start();
        }
    }
}
