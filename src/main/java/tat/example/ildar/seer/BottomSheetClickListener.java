package tat.example.ildar.seer;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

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
                // Any state other than collapsed and expanded is left unchanged.
                if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case 0:
                activity.playClickSound();
                activity.selectOption(activity.option5, "5");
        }
    }
}
