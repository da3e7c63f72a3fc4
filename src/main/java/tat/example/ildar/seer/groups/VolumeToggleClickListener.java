/*
 * Toggles sound for the comments screen's player: isActive holds the current state, the button
 * icon is swapped to match, and the volume is set to 0 or 1.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import tat.example.ildar.seer.R;

public final class VolumeToggleClickListener implements View.OnClickListener {

    public final Group_Comments_List_Activity activity;

    public VolumeToggleClickListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isActive) {
            activity.isActive = false;
            activity.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
            // A null player is skipped; only the flag and icon change then.
            if (activity.player != null) {
                activity.player.setVolume(0.0F);
            }
        }
        else {
            activity.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
            activity.isActive = true;
            if (activity.player != null) {
                activity.player.setVolume(1.0F);
            }
        }
    }
}
