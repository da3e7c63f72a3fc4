/*
 * Click handler for the terms dialog's confirm view. With the checkbox ticked it dismisses the
 * dialog, calls onTermsAccepted and stores termsofuse as 1. With the checkbox unticked it only
 * shows a reminder toast and leaves the dialog open.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;

public final class TermsCheckListener implements View.OnClickListener {

    public final CheckBox checkBox;

    public final androidx.appcompat.app.AlertDialog dialog;

    public final Main_Activity activity;

    public TermsCheckListener(Main_Activity activity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.checkBox.isChecked()) {
            this.dialog.dismiss();
            activity.onTermsAccepted();
            activity.saveInt(1, "termsofuse");
        } else {
            activity.showToast(activity.getResources().getString(R.string.toast_terms_of_use));
        }
    }
}
