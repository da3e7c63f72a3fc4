/*
 * Handles two clicks chosen by kind: kind 1 opens the first picture of a group message in the
 * content viewer, and any other kind asks the My_Profile_Activity user to confirm deleting the
 * account's data.
 */
package com.yandex.div.internal.widget;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.ConfirmResetListener;
import tat.example.ildar.seer.profile.DismissDialogListener;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Click listener; kind 2: My_Profile_Activity asks before deleting the account's data. */
public final class DeleteAccountOrImageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DeleteAccountOrImageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Group_Comments_List_Activity: picture slot 1 of a post without a video opens in the content viewer.
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                // Slot 1 is passed as a fixed index, with the activity's current image count,
                // blur, media server and video state.
                activity.openMessageContent(activity.messageId, 1, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
            // The default branch covers kind 2 and every kind other than 1, so target must then be
            // a My_Profile_Activity or the cast throws.
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) target;
                activity.playClickSound();
                // Nothing is deleted here: only the OK button's ConfirmResetListener, built with
                // this activity, goes on, while Cancel gets a DismissDialogListener; the click
                // sound plays before the dialog shows.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.standart_alert_title)
                        .setMessage(R.string.delete_account_alert_text)
                        .setPositiveButton(R.string.ok_button_text, new ConfirmResetListener(activity))
                        .setNegativeButton(R.string.cancel_button_text, new DismissDialogListener())
                        .show();
            }
        }
    }
}
