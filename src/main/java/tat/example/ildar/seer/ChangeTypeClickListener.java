/*
 * Click handler that plays the activity's click sound and then selects option2 under the key "2"
 * through the activity's selectOption.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class ChangeTypeClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public ChangeTypeClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        activity.selectOption(activity.option2, "2");
    }
}
