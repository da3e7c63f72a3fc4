/*
 * Builds and shows a context menu for one comment of Group_Comments_List_Activity. The clicked
 * comment's id is stored on the activity before the menu opens. The delete item starts a
 * DeleteCommentTask, which takes no id argument. The report and block items go to
 * ReportOrBlockClickListener with the author's id and the blocked state read when the menu opened.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.ReportOrBlockClickListener;

/**
 * A comment's menu button; kind 0 is the comment list. The selected comment goes to deleteMessageId. One's own
 * comment can be deleted; another user's comment can be reported and its author blocked or unblocked.
 */
public final class CommentMenuClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity.CommentAdapter adapter;
    public final Group_Comments_List_Activity.CommentItem item;
    public final int kind;

    public CommentMenuClickListener(Group_Comments_List_Activity.CommentAdapter adapter, Group_Comments_List_Activity.CommentItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Group_Comments_List_Activity activity = adapter.outer;
        activity.playClickSound();
        // This is set even if the menu is then dismissed without a choice. CommentDeleteCallback
        // clears it only after a confirmed delete.
        activity.deleteMessageId = item.commentId;
        String authorId = String.valueOf(item.userId);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Ownership is a string comparison of the comment's userId with getCurrentUserId(). One's
        // own comment gets the single delete item.
        if (authorId.equals(activity.getCurrentUserId())) {
            String[] items = {activity.getResources().getString(R.string.context_delete_comment)};
            builder.setItems(items, (dialog, which) ->
                    Group_Comments_List_Activity.DeleteCommentTask.deleteComment(activity.new DeleteCommentTask()));
        } else {
            // blocked is read once here, so both the second label and the listener's flag reflect
            // the block state at the moment the menu opened.
            boolean blocked = activity.isBlocked(authorId);
            String[] items = {activity.getResources().getString(R.string.context_report_comment),
                    activity.getResources().getString(blocked ? R.string.context_unblock_user : R.string.context_block_user)};
            builder.setItems(items, new ReportOrBlockClickListener(activity, blocked, authorId, 1));
        }
        builder.setCancelable(true);
        builder.create().show();
    }
}
