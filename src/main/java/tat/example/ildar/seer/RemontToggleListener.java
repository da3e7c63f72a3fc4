/*
 * Click listener that plays the click sound and flips Main_Activity's showMobRemont flag on every
 * click.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

/**
 * Toggles showMobRemont. The icon, the checkbox and the "mob_remont" preference change together so
 * the screen and the saved setting agree.
 */
public final class RemontToggleListener implements View.OnClickListener { public final ImageView icon; public final CheckBox checkBox; public final Main_Activity activity; public RemontToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox) { this.activity = activity; this.icon = icon; this.checkBox = checkBox; }
    @Override
    public final void onClick(View v) {
    	Main_Activity act = activity; act.playClickSound(); boolean remont_status = act.showMobRemont; View remontIcon = icon; CompoundButton checkBox = this.checkBox;
		// The branch depends on the flag read before the change: false sets remont_icon and stores
		// true, true sets remont_icon_gray and stores false. Calling setChecked may also fire any
		// change listener attached to the checkbox.
		if (!remont_status) { remontIcon.setBackgroundResource(R.drawable.remont_icon); act.showMobRemont = true; checkBox.setChecked(true); act.saveBoolean("mob_remont", true);
		} else { remontIcon.setBackgroundResource(R.drawable.remont_icon_gray); act.showMobRemont = false; checkBox.setChecked(false); act.saveBoolean("mob_remont", false); }
    }
}
