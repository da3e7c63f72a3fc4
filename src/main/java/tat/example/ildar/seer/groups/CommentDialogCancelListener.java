/*
 * Handles the negative button of the comment dialog on Group_Comments_List_Activity by playing the
 * click sound and cancelling the dialog without reading commentInput.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

/** Cancel of the comment dialog: closes it, nothing is sent. */
public final class CommentDialogCancelListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentDialogCancelListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        // Nothing here clears commentInput.
        dialog.cancel();
    }
}
