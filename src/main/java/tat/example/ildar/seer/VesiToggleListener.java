/*
 * Click listener that plays the click sound and flips Main_Activity's showMobVesi flag on every
 * click.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * Toggles showMobVesi. The icon, the checkbox and the "mob_vesi" preference are updated together
 * so the screen and the saved setting agree.
 */
public final class VesiToggleListener implements View.OnClickListener { public final ImageView icon; public final CheckBox checkBox; public final Main_Activity activity; public VesiToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox) { this.activity = activity; this.icon = icon; this.checkBox = checkBox; }
    @Override
    public final void onClick(View v) {
        Main_Activity act = activity;
        act.playClickSound();
        boolean vesi_status = act.showMobVesi;
        View vesiIcon = icon;
        // The branch depends on the value read before the change: false sets vesi_icon and stores
        // true, true sets vesi_icon_gray and stores false. Calling setChecked may also fire any
        // change listener attached to the checkbox.
        if (!vesi_status) {
            vesiIcon.setBackgroundResource(R.drawable.vesi_icon); act.showMobVesi = true; checkBox.setChecked(true); act.saveBoolean("mob_vesi", true);
        } else {
            vesiIcon.setBackgroundResource(R.drawable.vesi_icon_gray); act.showMobVesi = false; checkBox.setChecked(false); act.saveBoolean("mob_vesi", false);
        }
    }
}
