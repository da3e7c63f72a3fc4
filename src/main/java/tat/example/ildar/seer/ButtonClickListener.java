/*
 * Click handler that plays the main activity's click sound and then selects one of its option
 * values, chosen by the mode fixed at construction.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;

    public final Main_Activity activity;

    public ButtonClickListener(Main_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects firstOption, and any other mode, not only 1, selects secondOption.
        switch (this.mode) {
            case 0:
                activity.playClickSound();
                activity.selectOption(activity.firstOption);
                break;
            default:
                activity.playClickSound();
                activity.selectOption(activity.secondOption);
        }
    }
}
