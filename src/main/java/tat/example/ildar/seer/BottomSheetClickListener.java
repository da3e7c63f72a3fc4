package tat.example.ildar.seer;

import android.view.View;

/**
 * Selects option 5 in Main_Activity (type 0) or toggles the bottom sheet
 * between collapsed and expanded (other types).
 */
public final class BottomSheetClickListener implements View.OnClickListener {

    public final int type;
    public final Main_Activity activity;

    public BottomSheetClickListener(Main_Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Type 0 selects option5. Any other type toggles the sheet.
        switch (type) {
            default:
                activity.playClickSound();
                // 4 and 3 are the collapsed and expanded states. Any other state is left
                // unchanged.
                if (activity.bottomSheetBehavior.getState() == 4) {
                    activity.bottomSheetBehavior.setState(3);
                } else if (activity.bottomSheetBehavior.getState() == 3) {
                    activity.bottomSheetBehavior.setState(4);
                }
                break;
            case 0:
                activity.playClickSound();
                activity.selectOption(activity.option5, "5");
        }
    }
}
