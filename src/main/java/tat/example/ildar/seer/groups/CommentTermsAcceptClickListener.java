/*
 * Handles the accept button of a terms-of-use dialog on the comments screen. With the checkbox
 * ticked, it closes that dialog, opens the comment dialog and stores termsofuse = 1 in the
 * activity's preferences. With the checkbox unticked, it shows the terms toast and leaves the
 * dialog open.
 */
package tat.example.ildar.seer.groups;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import tat.example.ildar.seer.R;

public final class CommentTermsAcceptClickListener implements View.OnClickListener {

    public final Group_Comments_List_Activity activity;
    public final CheckBox checkBox;
    public final androidx.appcompat.app.AlertDialog dialog;

    public CommentTermsAcceptClickListener(Group_Comments_List_Activity activity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (checkBox.isChecked()) {
            dialog.dismiss();
            activity.showCommentDialog();
            // apply() writes asynchronously, and the comment dialog is already showing before the
            // flag is saved.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("termsofuse", 1);
            editor.apply();
        }
        else {
            activity.showError(activity.getResources().getString(R.string.toast_terms_of_use));
        }
    }
}
