/*
 * Flips showMobDtp at each click, swapping the icon between dtp_icon and dtp_icon_gray, syncing
 * the checkbox and saving the flag under "mob_dtp". Unlike the other layer toggles, it sets no
 * type code on the activity.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public final class DtpToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;

    public DtpToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        if (!activity.showMobDtp) {
            icon.setBackgroundResource(R.drawable.dtp_icon);
            activity.showMobDtp = true;
            checkBox.setChecked(true);
            activity.saveBoolean("mob_dtp", true);
        } else {
            icon.setBackgroundResource(R.drawable.dtp_icon_gray);
            activity.showMobDtp = false;
            checkBox.setChecked(false);
            activity.saveBoolean("mob_dtp", false);
        }
    }
}
