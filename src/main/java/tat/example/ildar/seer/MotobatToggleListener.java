/*
 * Toggles showMobMotobat on Main_Activity at each click, keeping the icon, the checkbox,
 * mobMotobatType and the value saved under "mob_motobat" in step.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public final class MotobatToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;

    public MotobatToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        // The activity field, not the checkbox, picks the branch. Turning on sets mobMotobatType
        // to 41, and turning off resets it to 0.
        if (!activity.showMobMotobat) {
            icon.setBackgroundResource(R.drawable.motobat_icon);
            activity.showMobMotobat = true;
            activity.mobMotobatType = 41;
            checkBox.setChecked(true);
            activity.saveBoolean("mob_motobat", true);
        } else {
            icon.setBackgroundResource(R.drawable.motobat_icon_gray);
            activity.showMobMotobat = false;
            activity.mobMotobatType = 0;
            checkBox.setChecked(false);
            activity.saveBoolean("mob_motobat", false);
        }
    }
}
