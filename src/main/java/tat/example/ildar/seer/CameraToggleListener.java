/*
 * Toggles one map-layer flag on Main_Activity at each click, keeping four things in step: the icon
 * drawable, the checkbox, the activity's showMobCamera and mobCameraType fields, and the value
 * saved under "mob_camera".
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public final class CameraToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;

    public CameraToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        // The branch is chosen by the activity's showMobCamera field, not by the checkbox. Turning
        // on sets mobCameraType to 30, and turning off resets it to 0.
        if (!activity.showMobCamera) {
            icon.setBackgroundResource(R.drawable.mobil_icon);
            activity.showMobCamera = true;
            activity.mobCameraType = 30;
            checkBox.setChecked(true);
            activity.saveBoolean("mob_camera", true);
        } else {
            icon.setBackgroundResource(R.drawable.mobil_icon_gray);
            activity.showMobCamera = false;
            activity.mobCameraType = 0;
            checkBox.setChecked(false);
            activity.saveBoolean("mob_camera", false);
        }
    }
}
