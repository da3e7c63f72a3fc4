/*
 * Click handler for the terms-of-use dialog's accept control. With the checkbox ticked it closes
 * the dialog, continues through proceedAfterTerms and stores termsofuse = 1 in preferences;
 * otherwise it shows a toast and leaves the dialog open.
 */
package tat.example.ildar.seer.groups;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;

public final class TermsAcceptClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity activity;
    public final CheckBox termsCheckBox;
    public final AlertDialog termsDialog;

    public TermsAcceptClickListener(Group_Messages_List_Activity activity, CheckBox termsCheckBox, AlertDialog termsDialog) {
        this.activity = activity;
        this.termsCheckBox = termsCheckBox;
        this.termsDialog = termsDialog;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = this.activity;
        if (termsCheckBox.isChecked()) {
            termsDialog.dismiss();
            activity.proceedAfterTerms();
            // The flag is written only after proceedAfterTerms returns, and apply saves it
            // asynchronously.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("termsofuse", 1);
            editor.apply();
        } else {
            activity.showToast(activity.getResources().getString(R.string.toast_terms_of_use));
        }
    }
}
