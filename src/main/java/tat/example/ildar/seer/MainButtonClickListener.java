/*
 * Click handler for Main_Activity that resets the UI before acting: option 0 opens the comment
 * menu for slot6 with the label "6", and any other value shows slot1.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class MainButtonClickListener implements View.OnClickListener {

    public final int option;
    public final Main_Activity activity;

    public MainButtonClickListener(final Main_Activity activity, final int option) {
        this.option=option;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {

        switch (option) {
            case 0:
                activity.resetUi();
                activity.openCommentMenu(activity.slot6, "6");
                break;

            // Every nonzero option lands here, not only 1.
            default:
                activity.resetUi();
                activity.showSlot(activity.slot1);
        }
    }
}
