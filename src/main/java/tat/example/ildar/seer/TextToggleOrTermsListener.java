/*
 * Click listener whose behaviour is set by the constructor used. The Main_Activity constructor
 * sets action 0 and stores the icon as target, and a click flips showMobText. The
 * City_Messages_List_Activity constructor sets action 1 and stores an AlertDialog as target, and a
 * click accepts the terms of use only when the checkbox is ticked. target is typed
 * KeyEvent.Callback because both View and Dialog implement that interface, and each branch casts
 * it back to the type its constructor stored.
 */
package tat.example.ildar.seer;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class TextToggleOrTermsListener implements View.OnClickListener { public final int action; public final CheckBox checkBox; public final KeyEvent.Callback target; public final FragmentActivity activity;
    public TextToggleOrTermsListener(Main_Activity activity, ImageView icon, CheckBox checkBox) { this.action = 0; this.activity = activity; this.target = icon; this.checkBox = checkBox; }
    public TextToggleOrTermsListener(City_Messages_List_Activity activity, CheckBox checkBox, AlertDialog dialog) { this.action = 1; this.activity = activity; this.checkBox = checkBox; this.target = dialog; }
    @Override
    public final void onClick(View v) {
    	switch(action) {
            case 0:
                Main_Activity act = (Main_Activity) activity;
                act.playClickSound();
                // Flips showMobText and keeps the icon, the checkbox and the "mob_text" preference
                // in step.
                boolean text_status = act.showMobText; View textIcon = (ImageView) target;
                // Branch on the value read before the change; setChecked may also fire any change
                // listener attached to the checkbox.
                if (!text_status) { textIcon.setBackgroundResource(R.drawable.txt_icon); act.showMobText = true; checkBox.setChecked(true); act.saveBoolean("mob_text", true);
                } else { textIcon.setBackgroundResource(R.drawable.txt_icon_gray); act.showMobText = false; checkBox.setChecked(false); act.saveBoolean("mob_text", false); }
    			break;
            default:
                City_Messages_List_Activity messagesActivity = (City_Messages_List_Activity) activity;
                // With the box ticked, the dialog closes, message creation starts and termsofuse
                // is stored as 1, the value the terms check in SectionClickListener accepts.
                if (checkBox.isChecked()) {
                    AlertDialog alertDialog = (AlertDialog) target;
                    alertDialog.dismiss();
                    messagesActivity.startCreateMessage();
                    SharedPreferences.Editor ed = messagesActivity.preferences.edit();
                    ed.putInt("termsofuse", 1);
                    // apply writes in the background, so the click does not wait for the
                    // preference to reach storage.
                    ed.apply();
                } else {
                    // An unticked box only shows a toast; the dialog stays open and nothing is
                    // saved.
                    String string = messagesActivity.getResources().getString(R.string.toast_terms_of_use);
                    messagesActivity.showToast(string);
                }
    	}
    }
}
