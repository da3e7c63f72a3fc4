/*
 * When kind is 1, shows a one-entry menu on the open post. The author gets delete and the group
 * admin gets hide; anyone else gets no menu and no click sound.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * A post's menu button; kind 1: Group_Comments_List_Activity. The author may delete the post; the group's admin may
 * hide it (moderation). Anyone else gets no menu.
 */
public final class PostMenuClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PostMenuClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                String me = activity.getCurrentUserId();
                // A user who is both author and admin is treated as the author, so the menu offers
                // delete.
                boolean author = me.equals(activity.userId);
                if (!author && !me.equals(activity.adminUserId)) {
                    return;
                }
                activity.playClickSound();
                // The post id is stored before the dialog shows, so it is already set whichever
                // entry is picked.
                activity.deleteMessageId = activity.messageId;
                String[] items = {activity.getResources().getString(author ? R.string.context_delete_message : R.string.context_hide_message)};
                // The menu has one entry, so the index passed to the click lambda is not looked
                // at.
                new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
                    if (author) {
                        Group_Comments_List_Activity.DeleteMessageTask.deleteMessage(activity.new DeleteMessageTask());
                    } else {
                        Group_Comments_List_Activity.HideMessageTask.hideMessage(activity.new HideMessageTask());
                        // The hidden notice is shown straight after the hide task is started, from
                        // the dialog click.
                        activity.showError(activity.getResources().getString(R.string.toast_message_hidden));
                    }
                }).setCancelable(true).create().show();
                return;
            }
        }
    }
}
