/*
 * Click handler that plays the activity's click sound and then calls reload with the activity's
 * own reloadState field.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public RefreshClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        activity.reload(activity.reloadState);
    }
}
