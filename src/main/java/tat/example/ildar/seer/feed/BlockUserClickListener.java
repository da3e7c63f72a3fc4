package tat.example.ildar.seer.feed;

import android.view.View;

import tat.example.ildar.seer.R;

/** Shows the per-post menu with a "report" entry and an entry that
 * blocks or unblocks the post's author, depending on whether the author is already
 * in the activity's blocked-user ids. */
public final class BlockUserClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public BlockUserClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        Feed_Posts_List_Activity activity = adapter.activity;

        // Reloads the blocked ids first, so the check below and the label chosen from it use the
        // current list.
        activity.loadBlockedAndLikedIds();
        String ownerId = post.userId;
        // A non-numeric id throws NumberFormatException here; a null blockedUserIds list counts as
        // not blocked.
        long ownerLong = Long.parseLong(String.valueOf(ownerId));
        boolean isBlocked = false;
        if (activity.blockedUserIds != null) {
            for (long id : activity.blockedUserIds) {
                if (id == ownerLong) { isBlocked = true; break; }
            }
        }

        // Remember the selected id before the menu is shown.
        activity.selectedUserId = ownerId;

        String reportLabel = activity.getResources().getString(R.string.report_message_text);
        String blockTemplate = isBlocked
                ? activity.getResources().getString(R.string.unblock_message_text)
                : activity.getResources().getString(R.string.block_message_text);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        // The same isBlocked value picks the label and goes to the dialog listener, so the entry
        // text and its action agree.
        builder.setItems(
            new String[] { reportLabel, blockTemplate },
            new BlockUserDialogClickListener(activity, isBlocked, ownerId)
        );
        builder.setCancelable(true);
        builder.create().show();
    }
}
