/*
 * Click handler for Main_Activity that first resets the UI, then opens the comment menu for slot10
 * with the label "10" when option is 0, or shows slot6 for any other option.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class MainOptionClickListener implements View.OnClickListener {

    public final int option;
    public final Main_Activity activity;

    public MainOptionClickListener(final Main_Activity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (option) {
            case 0:
                activity.resetUi();
                activity.openCommentMenu(activity.slot10, "10");
                break;

            default:
                activity.resetUi();
                activity.showSlot(activity.slot6);
        }
    }
}
