/*
 * Accept-button handler for the terms dialog in Groups_List_Activity. If the checkbox is ticked,
 * it closes the dialog, calls onTermsAccepted and saves "termsofuse" = 1 in the activity's prefs.
 * If it is not ticked, the dialog stays open and a kind-0 ToastOrProfileRunnable shows the
 * reminder text.
 */
package tat.example.ildar.seer.groups;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import tat.example.ildar.seer.R;

public final class TermsOfUseClickListener implements View.OnClickListener {
    public final Groups_List_Activity activity;
    public final CheckBox checkBox;
    public final androidx.appcompat.app.AlertDialog dialog;

    public TermsOfUseClickListener(Groups_List_Activity owner, CheckBox cBox, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = owner;
        this.checkBox = cBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Groups_List_Activity holder = activity;
        if (checkBox.isChecked()) {
            dialog.dismiss();
            holder.onTermsAccepted();
            SharedPreferences.Editor editor = holder.prefs.edit();
            editor.putInt("termsofuse", 1);
            // apply stores the value in memory at once and writes it to disk in the background.
            editor.apply();
        } else {
            String message = holder.getResources().getString(R.string.toast_terms_of_use);
            holder.runOnUiThread(new ToastOrProfileRunnable(holder, message, 0));
        }
    }
}
