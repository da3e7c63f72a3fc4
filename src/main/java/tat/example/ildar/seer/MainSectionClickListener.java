/*
 * Click handler for Main_Activity that first resets the UI, then opens the comment menu for slot8
 * with the label "8" when option is 0, or shows slot4 for any nonzero option.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class MainSectionClickListener implements View.OnClickListener {

    public final int option;
    public final Main_Activity activity;

    public MainSectionClickListener(final Main_Activity activity,
                             final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (option) {
            case 0:
                activity.resetUi();
                activity.openCommentMenu(activity.slot8, "8");
                break;

            default:
                activity.resetUi();
                activity.showSlot(activity.slot4);
        }
    }
}
