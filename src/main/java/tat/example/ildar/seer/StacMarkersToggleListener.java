/*
 * Toggles showStacMarkers on Main_Activity, keeping the stac_icon or stac_icon_gray drawable, the
 * checkbox, stacMarkersType and the value saved under "stac_markers" in step.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public final class StacMarkersToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;

    public StacMarkersToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        // The activity field drives the branch and the checkbox only mirrors it. Turning on sets
        // stacMarkersType to 19, and turning off resets it to 0.
        if (!activity.showStacMarkers) {
            icon.setBackgroundResource(R.drawable.stac_icon);
            activity.showStacMarkers = true;
            activity.stacMarkersType = 19;
            checkBox.setChecked(true);
            activity.saveBoolean("stac_markers", true);
        } else {
            icon.setBackgroundResource(R.drawable.stac_icon_gray);
            activity.showStacMarkers = false;
            activity.stacMarkersType = 0;
            checkBox.setChecked(false);
            activity.saveBoolean("stac_markers", false);
        }
    }
}
