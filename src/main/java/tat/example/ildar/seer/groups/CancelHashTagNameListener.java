/*
 * Handles the Cancel button of the add-hashtag dialog on Group_HashTags_List_Activity by playing
 * the click sound and then cancelling the dialog.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

/** Cancel in the add-hashtag dialog. */
public final class CancelHashTagNameListener implements DialogInterface.OnClickListener {
    public final Group_HashTags_List_Activity activity;

    public CancelHashTagNameListener(Group_HashTags_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        // cancel() also runs any OnCancelListener set on the dialog before dismissing it.
        dialog.cancel();
    }
}
