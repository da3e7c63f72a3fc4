/*
 * Click handler for Main_Activity that first resets the UI, then opens the comment menu for slot9
 * with the label "9" when option is 0, or shows slot5 for any other option.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int option;
    public final Main_Activity activity;

    public MainMenuClickListener(final Main_Activity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (option) {
            case 0:
                activity.resetUi();
                activity.openCommentMenu(activity.slot9, "9");
                break;

            default:
                activity.resetUi();
                activity.showSlot(activity.slot5);
        }
    }
}
